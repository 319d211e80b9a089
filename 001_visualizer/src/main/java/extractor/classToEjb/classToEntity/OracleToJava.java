/*
 * Maps Oracle column types to Java type names for code generation. Text and date types go through
 * changeNonNumberType, and NUMBER goes through changeNumberType, which uses precision and scale.
 */
package extractor.classToEjb.classToEntity;

/**
* 하나의 테이블에서 쓰일 DB와 Java와의 데이터변환의 메소드들을 가진 클래스
*/
public class OracleToJava {

    private String columnType = null;
    private int precision =0;
    private int scale =0;
    private String javaType = null;

    public OracleToJava() { 
    }
    
   /**
   * 숫자타입이 아닌 문자열, 날짜 등의 타입을 Java 타입으로 찾아내는 메소드
   */
    public String changeNonNumberType(String columnType) {
        // javaType is reset first, so an unmatched or lowercase type name returns null.
        this.columnType = columnType; javaType = null;
        if ( this.columnType.equals("VARCHAR2"))  javaType="java.lang.String";
        if ( this.columnType.equals("VARCHAR"))  javaType="java.lang.String";
        if ( this.columnType.equals("DATE") ) javaType="java.sql.Date";
        if ( this.columnType.equals("CHAR") ) javaType="char";
        return javaType;
    }

   /**
   * 숫자타입을 precision과 scale에 따라 Java 타입으로 매핑하는 메소드
   */
    public String changeNumberType(String columnType, int precision, int scale) {

        this.columnType = columnType; this.precision = precision; this.scale = scale;
        if ( columnType.equals("NUMBER") ) {
            // Examples: NUMBER(10,2) gives double, NUMBER(20,2) gives BigDecimal, NUMBER(5,0)
            // gives Integer, NUMBER(12,0) gives long, and NUMBER(19,0) gives BigDecimal.
            if ( scale > 0 ) {
                	if ( precision <= 16 ) {
                    		javaType = "double";
                    		} else { 
                    		javaType = "java.math.BigDecimal";
                	}
            } else {
               		if ((precision <= 9)) javaType = "Integer";
                	if ((10 <= precision) && (precision <= 18))  javaType = "long";
				if ((precision >= 19)) javaType = "java.math.BigDecimal";
              }
         }
       return javaType;
   }   		
}
