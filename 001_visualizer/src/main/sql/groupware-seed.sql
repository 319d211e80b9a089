-- What the groupware needs to be entered: the administrator (id admin, password admin; a
-- company official, so department and team hold the text 'null'), the company boards and one
-- club with its board. A board's key is department + team + name.

INSERT INTO Official VALUES ('admin', 'admin', 'null', '리자', '관', 1, 40, 'null', 'null', 'null',
  'admin@localhost', 'null', '관리', 'null', 'null', '사장', '2000-01-03', 'null', 'null', 'null', 1, 'null');

INSERT INTO BBSBoardName (Team, Department, BoardName) VALUES ('팀', '회사', '회사팀공지사항');
INSERT INTO BBSBoardName (Team, Department, BoardName) VALUES ('팀', '회사', '회사팀자유게시판');
INSERT INTO BBSBoardName (Team, Department, BoardName) VALUES ('팀', '동아리', '동아리팀등산');
INSERT INTO club VALUES ('null', '등산', 'null');
