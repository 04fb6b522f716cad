/*
 * Queries and maintains each student's link to a follow-on curriculum, with ly_curriculo_seq
 * holding the allowed course/shift/curriculum successions. The filtering list methods build native
 * SQL with named parameters, add a filter only when its argument is non-empty, and pass the SQL to
 * the inherited repository. Listed rows carry a CHAVE of curso#turno#curriculo.
 * manipularCurriculosSubsequentes splits that key back into fields, then removes the old link and
 * includes the new one.
 */
package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAlunoCursoSubsequenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno_curso_subsequente;

/**
 * Registered as the Spring bean named servicoAlunoCursoSubsequenteDAO. getRepositorio, incluir and
 * remover are inherited rather than defined here.
 */
@Service("servicoAlunoCursoSubsequenteDAO")
public class ServicoAlunoCursoSubsequenteDAOImpl extends ServicoAlunoCursoSubsequenteDAOBase implements ServicoAlunoCursoSubsequenteDAO {

    /**
     * The body is empty, so no operation on this entity is rejected or adjusted at this hook.
     */
    @Override
    protected void validarOperacao(Ly_aluno_curso_subsequente entidadeVelha, Ly_aluno_curso_subsequente entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_aluno_curso_subsequente> listar(final String curso, final String turno, final String curriculo, final Short serie,
        final String turmaPref, final String aluno) {
        // curso, turno and curriculo are always bound because both halves of the UNION need them.
        // The other filters are bound only when present.
        Map<String, Object> param = new HashMap<>();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        // The first half returns active students of the given course, shift and curriculum who
        // already have a subsequent-course row matching one of that curriculum's successions.
        // CHAVE joins the successor's fields with #, so ADM, N and 2020 give ADM#N#2020.
        String sql = " select a.ALUNO, a.NOME_COMPL, s.CURSO, s.TURNO, s.CURRICULO, s.SERIE, "
                + "    s.CURSO + '#' + s.TURNO + '#' + s.CURRICULO as CHAVE FROM VW_ALUNO a "
                + " inner join ly_curriculo_seq c on c.curso = a.curso and c.turno = a.turno and c.curriculo = a.curriculo "
                + " inner join Ly_Aluno_Curso_Subsequente s on a.aluno = s.aluno and s.curso = c.curso_seq "
                + "and s.turno = c.turno_seq and s.curriculo = c.curriculo_seq "
                + " where a.curso = :curso and a.turno = :turno and a.curriculo = :curriculo "
                + "and a.SIT_ALUNO " + " = 'Ativo' ";

        // Each optional filter is added here and again in the second half, so both halves of the
        // union are narrowed the same way. Putting the same key again just writes the same value.
        if (!ehNullOuVazio(aluno)) {
            sql += " and a.aluno = :aluno ";
            param.put("aluno", aluno);
        }

        if (!ehNullOuVazio(serie)) {
            sql += " and a.serie = :serie ";
            param.put("serie", serie);
        }

        if (!ehNullOuVazio(turmaPref)) {
            sql += " and a.TURMA_PREF = :turmaPref ";
            param.put("turmaPref", turmaPref);
        }

        // The second half returns active students of the course with no subsequent-course row at
        // all, and keeps them only when their curriculum has a succession. SERIE and CHAVE are
        // null so the columns line up with the first half.
        sql += " UNION select a.ALUNO, a.NOME_COMPL, a.CURSO, a.TURNO, a.CURRICULO, null as SERIE, null as CHAVE FROM VW_ALUNO a "
                + " where a.curso = :curso and a.turno = :turno and a.curriculo = :curriculo "
                + " and not exists (select 1 from LY_ALUNO_CURSO_SUBSEQUENTE acs where acs.aluno = a.ALUNO ) "
                + "and exists ( select 1 from ly_curriculo_seq c where c.curso = a.curso and c.turno = a.turno and c.curriculo = a.curriculo )"
                + " and a.SIT_ALUNO " + " = 'Ativo' ";

        if (!ehNullOuVazio(aluno)) {
            sql += " and a.aluno = :aluno ";
            param.put("aluno", aluno);
        }

        if (!ehNullOuVazio(serie)) {
            sql += " and a.serie = :serie ";
            param.put("serie", serie);
        }

        if (!ehNullOuVazio(turmaPref)) {
            sql += " and a.TURMA_PREF = :turmaPref ";
            param.put("turmaPref", turmaPref);
        }
        // This ORDER BY comes after the last SELECT, so it sorts the whole combined union by
        // student code.
        sql += " order by a.aluno ";

        return getRepositorio().buscarSQLDTO(sql, param, Ly_aluno_curso_subsequente.class);
    }

    @Override
    public List<DataMap> listarCursosComSequencia(final String codCurso, final String nomeCurso) {
        // Lists only courses that appear as a source in ly_curriculo_seq. With both filters empty,
        // every such course is returned.
        StringBuilder sql = new StringBuilder("SELECT c.CURSO, c.NOME FROM VW_CURSO c "
                + " WHERE exists (select 1 from ly_curriculo_seq cs where cs.curso = c.CURSO )  ");
        final DataMap params = new DataMap();

        if (!ehNullOuVazio(codCurso)) {
            sql.append(" AND c.CURSO = :codCurso ");
            params.put("codCurso", codCurso);
        }

        if (!ehNullOuVazio(nomeCurso)) {
            sql.append(" AND c.NOME LIKE :nomeCurso ");
            // The value is wrapped in % so the name matches as a substring: adm finds any course
            // name containing adm.
            params.put("nomeCurso", "%" + nomeCurso + "%");
        }

        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> listarTurnosComSequencia(final String codCurso) {
        // Without a course there is nothing to scope the shifts by, so an empty list is returned
        // without querying.
        if (ehNullOuVazio(codCurso)) {
            return new ArrayList<>();
        }

        // A shift qualifies only if the course has a curriculum in that shift and the course/shift
        // pair has a succession configured.
        String consulta = "SELECT  t.TURNO as turno, t.MNEMONICO as mnemonico, " + "   t.DESCRICAO as descricao " + " FROM LY_TURNO t ";
        consulta += " WHERE EXISTS (SELECT 1 FROM LY_CURRICULO curr WHERE curr.TURNO = t.TURNO AND curr.CURSO = :codCurso) ";
        consulta += " AND EXISTS (select 1 from ly_curriculo_seq cs where cs.curso =  :codCurso and cs.turno = t.turno) ";
        consulta += " ORDER BY t.TURNO ";

        Map<String, Object> params = new HashMap<>();
        params.put("codCurso", codCurso);

        return getRepositorio().buscarSqlMap(consulta, params);
    }

    @Override
    public List<DataMap> listarCurriculosComSequencia(final String codCurso, final String codTurno) {
        // Returns an empty list without querying when codCurso is null or empty.
        if (ehNullOuVazio(codCurso) && (ehNullOuVazio(codCurso) || ehNullOuVazio(codTurno))) {
            return new ArrayList<>();
        }

        // DISTINCT collapses repeated curricula from the view. Each curriculum kept must have a
        // succession for the same course and shift.
        String sql = "SELECT DISTINCT cur.CURRICULO as curriculo FROM VW_CURRICULO cur WHERE ";
        sql += " cur.CURSO = :codCurso ";
        sql += " AND cur.TURNO = :codTurno ";
        sql += " AND EXISTS (select 1 from ly_curriculo_seq cs where cs.curso = :codCurso"
                + " and cs.turno = :codTurno " + " and cs.curriculo = cur.CURRICULO )  ";

        DataMap params = new DataMap();
        params.put("codCurso", codCurso);
        params.put("codTurno", codTurno);

        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> listarCurriculosSubsequentes(String curso, String turno, String curriculo) {
        // Lists succession targets with a readable DESCRICAO in the form course - name / shift -
        // description / curriculum. CHAVE uses the same curso#turno#curriculo form that listar
        // produces. where 1 = 1 lets every optional filter begin with AND.
        StringBuilder sql = new StringBuilder("select CURSO_SEQ, TURNO_SEQ, CURRICULO_SEQ, "
                + "CURSO_SEQ + ' - ' + c.NOME + ' / ' + TURNO_SEQ + ' - ' + t.DESCRICAO + ' / ' + CURRICULO_SEQ as DESCRICAO, "
                + "CURSO_SEQ + '#' + TURNO_SEQ + '#' + CURRICULO_SEQ as CHAVE  from LY_CURRICULO_SEQ cs "
                + " inner join LY_CURSO c on c.CURSO = cs.CURSO_SEQ "
                + " inner join LY_TURNO t on t.TURNO = cs.TURNO_SEQ " + "where 1 = 1 ");

        final DataMap params = new DataMap();

        // These filters apply to the source columns of the succession, not to the successor
        // columns that are returned.
        if (!ehNullOuVazio(curso)) {
            sql.append(" AND cs.CURSO = :curso ");
            params.put("curso", curso);
        }

        if (!ehNullOuVazio(turno)) {
            sql.append(" AND cs.TURNO = :turno ");
            params.put("turno", turno);
        }

        if (!ehNullOuVazio(curriculo)) {
            sql.append(" AND cs.CURRICULO = :curriculo ");
            params.put("curriculo", curriculo);
        }

        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }

    @Override
    public void manipularCurriculosSubsequentes(Ly_aluno_curso_subsequente velho, Ly_aluno_curso_subsequente novo) {
        // A chave vem no formato curso#turno#curriculo
        if (existeCurriculoSubsequenteAluno(novo.getAluno())) {
            // The student already has a link, so velho's fields are reset from its listed CHAVE
            // before it goes to remover, and novo is included after that. A key with fewer than
            // three #-separated parts throws ArrayIndexOutOfBoundsException.
            String[] split = velho.getString("chave").split("#");
            String curso = split[0];
            String turno = split[1];
            String curriculo = split[2];
            velho.setCurso(curso);
            velho.setTurno(turno);
            velho.setCurriculo(curriculo);

            remover(velho);
            split = novo.getString("chave").split("#");
            curso = split[0];
            turno = split[1];
            curriculo = split[2];
            novo.setCurso(curso);
            novo.setTurno(turno);
            novo.setCurriculo(curriculo);
            // Atualizou_curriculo is set to N on every inclusion, in both branches.
            novo.setAtualizou_curriculo("N");
            incluir(novo);
        } else {
            // With no existing link, only novo is parsed and included. velho is never read in this
            // branch.
            String[] split = novo.getString("chave").split("#");
            String curso = split[0];
            String turno = split[1];
            String curriculo = split[2];
            novo.setCurso(curso);
            novo.setTurno(turno);
            novo.setCurriculo(curriculo);
            novo.setAtualizou_curriculo("N");
            incluir(novo);
        }

    }

    /**
     * Returns true when any subsequent-course row for the student matches a ly_curriculo_seq
     * successor whose source course, shift and curriculum has at least one row in ly_aluno.
     */
    private boolean existeCurriculoSubsequenteAluno(String aluno) {
        String sql = "SELECT 1 FROM Ly_aluno_curso_subsequente s " + " inner join ly_curriculo_seq c"
                + " on s.curso = c.curso_seq and s.turno = c.turno_seq "
                + "and s.curriculo = c.curriculo_seq " + " inner join ly_aluno a"
                + " on a.curso = c.curso and a.turno = c.turno "
                + "and a.curriculo = c.curriculo " + " WHERE s.ALUNO = :aluno";
        final Map<String, Object> params = new HashMap<>();

        params.put("aluno", aluno);

        return getRepositorio().existeRegistroSql(sql, params);
    }

}
