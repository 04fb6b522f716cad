/*
 * Reads and writes per-student assessment grades (LY_NOTA rows keyed by student, discipline,
 * class, year, period and assessment), plus the matching history-table grades and absence records.
 * Inserts and updates pass through validarOperacao, which checks required keys, duplicates, the
 * enrolment and the grade value. incluirOuAlterarNota decides whether a screen edit becomes an
 * insert, an update or a removal. It then recomputes every formula-based assessment for that class
 * through servicoAvaliacao. Other methods move a student's grades to a new class, copy them to
 * another student, apply one screen grade to current or history enrolments, and mark, restore or
 * delete absences. The only shared state is the injected services and the repository reached
 * through the inherited base.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoNotaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatrId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring service published under the name servicoNotaDAO. incluir, alterar, remover and
 * getRepositorio are not declared in this class; every call to them is made through the inherited
 * ServicoNotaDAOBase. Each public method works only through the repository and the injected
 * services below, so a single instance can serve several callers as long as those collaborators
 * allow it.
 */
@Service("servicoNotaDAO")
public class ServicoNotaDAOImpl extends ServicoNotaDAOBase implements ServicoNotaDAO {

    /**
     * Supplies option records in two ways: per student, for the attendance flag, and per faculty
     * and course, for the history-grade mode used by updateNotasPim and deleteNotasPim.
     */
    @Autowired
    private ServicoOpcoes servicoOpcoes;

    /**
     * Gives listar the numeric level of a class and gives the PIM methods the class record whose
     * situation decides whether the class is finalised again.
     */
    @Autowired
    private ServicoTurma servicoTurma;

    /**
     * Main collaborator. It validates a grade against the discipline and assessment configuration,
     * lists assessments, computes aggregate grades, writes grades, and finalises classes.
     */
    @Autowired
    private ServicoAvaliacao servicoAvaliacao;

    /**
     * Source of the timestamp written on each recomputed aggregate grade.
     */
    @Autowired
    private ServicoData servicoData;

    /**
     * Read only by acertaNotasNovaTurma, to get the discipline flag that says whether subclass
     * grades are copied.
     */
    @Autowired
    private ServicoDisciplina servicoDisciplina;

    /**
     * Writes rows in the history grade table (Ly_nota_histmatr) when the student has no current
     * enrolment matching the curriculum grid.
     */
    @Autowired
    private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO; 

    /**
     * Used by copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma to check that a discipline is in the
     * destination curriculum grid before its grades are copied.
     */
    @Autowired
    private ServicoGradeDAO servicoGradeDAO;

    /**
     * Overrides the base validation hook and branches on the operation kind. On insert it requires
     * the six key fields, rejects a key that already exists, requires a matching enrolment that is
     * neither "Dispensado" nor "Espera", and validates the concept. On update it requires the key
     * fields and an existing row, then validates the concept. Any other operation passes through
     * with no checks.
     */
    @Override
    protected void validarOperacao(Ly_nota entidadeVelha, Ly_nota entidadeNova, OperacaoDAO operacao) {

        if (OperacaoDAO.INSERCAO.equals(operacao)) {

            String codProva = entidadeNova.getProva();
            String codAluno = entidadeNova.getAluno();
            Short ano = entidadeNova.getAno();
            Byte periodo = entidadeNova.getSemestre();
            String codDisciplina = entidadeNova.getDisciplina();
            String codTurma = entidadeNova.getTurma();

            // The six required-field checks add their messages to this one exception instead of
            // throwing one by one, so a caller who leaves out both student and class sees both
            // problems in a single error.
            LyceumException lyceumException = new LyceumException();

            Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
            Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
            Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
            Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
            Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
            Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);

            Validacoes.lancarLyceumException(lyceumException);

            // The key order is student, discipline, class, year, period, assessment. The same
            // order is used for every Ly_notaId built in this class.
            Ly_notaId id = new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
            if (getRepositorio().existeId(id, Ly_nota.class)) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nota.ja.cadastrada",
                        new Object[] { codProva, codAluno }));
            }

            // The enrolment key is the grade key without the assessment. A grade can only be added
            // for a student enrolled in exactly this discipline, class, year and period.
            Ly_matriculaId idMatricula = new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo);
            Ly_matricula matricula = (Ly_matricula) getRepositorio().buscarPorId(idMatricula, Ly_matricula.class);
            Validacoes.validarObjetoNuloOuVazio(matricula, "aonline.infoPessoais.nota.aluno.nao.matriculado.na.turma",
                    new Object[] { codAluno, codTurma});
            // The situation comparison is exact and case-sensitive. A situation such as
            // "dispensado" in lower case does not match and is allowed through.
            if (matricula.getSit_matricula().equals("Dispensado") ||
                    matricula.getSit_matricula().equals("Espera"))
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nota.aluno.dispensado.ou.emEspera",
                            new Object[] { codAluno }));

            // Both the discipline-level and the assessment-level configuration are loaded first.
            // validaProvaNota then judges the new concept against both of them, together with the
            // student and class context.
            ConfiguracaoNotaDisciplinaTD configDisciplina = servicoAvaliacao
                    .obterConfigsNotaDisciplina(codDisciplina);
            DataMap configsProva = servicoAvaliacao.obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
            servicoAvaliacao.validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo,
                    entidadeNova.getConceito(), configDisciplina, configsProva);
        } else if (OperacaoDAO.ALTERACAO.equals(operacao)) {
            String codProva = entidadeNova.getProva();
            String codAluno = entidadeNova.getAluno();
            Short ano = entidadeNova.getAno();
            Byte periodo = entidadeNova.getSemestre();
            String codDisciplina = entidadeNova.getDisciplina();
            String codTurma = entidadeNova.getTurma();

            LyceumException lyceumException = new LyceumException();

            Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
            Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
            Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
            Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
            Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
            Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);

            Validacoes.lancarLyceumException(lyceumException);

            // Verifica se nota da Prova existe
            Ly_notaId id = new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
            // This update path re-reads the stored row by the new entity's key rather than
            // trusting entidadeVelha. Changing a key field therefore fails here unless a row with
            // the new key already exists.
            Ly_nota nota = (Ly_nota) getRepositorio().buscarPorId(id, Ly_nota.class);
            Validacoes.validarObjetoNuloOuVazio(nota, "validacoes.nota.nao.existe", new Object[] { codProva, codAluno });

            // Valida Conceito da Nota
            ConfiguracaoNotaDisciplinaTD configDisciplina = servicoAvaliacao
                    .obterConfigsNotaDisciplina(codDisciplina);
            DataMap configsProva = servicoAvaliacao.obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
            servicoAvaliacao.validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo,
                    entidadeNova.getConceito(), configDisciplina, configsProva);
        }
    }

    /**
     * Returns one row for every assessment of the class. Assessments that already have a grade
     * come back with their stored values. Assessments without one come back as placeholder rows
     * whose concept, attendance, order, form and date are null. All rows are sorted by the
     * assessment's order, so a grade-entry screen can show every assessment even before any grade
     * exists.
     */
    @Override
    public List<Ly_nota> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo,
            QueryAttributes queryAttributes) {
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Semestre");

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("aluno", aluno);
        param.put("disciplina", disciplina);
        param.put("turma", turma);
        param.put("ano", ano);
        param.put("periodo", periodo);

        // The discipline type and the class level together decide which enrolment column holds
        // this class code. A level of 1 means the code is stored in SUBTURMA1, 2 means SUBTURMA2,
        // and anything else means the main TURMA column.
        Ly_disciplina lyDisciplina = (Ly_disciplina)getRepositorio().buscarPorId(disciplina, Ly_disciplina.class);
        Ly_turmaId idTurma = new Ly_turmaId(disciplina, turma, ano, periodo);
        Ly_turma lyTurma = (Ly_turma) getRepositorio().buscarPorId(idTurma, Ly_turma.class);

        // Defaults to 0, which selects the main-class columns. This happens when the class has no
        // level or when obterNivelTurma finds no mapping. Example: a class whose level maps to
        // nivelNum 2 makes the placeholder half of the query match M.SUBTURMA2 = :turma.
        Integer nivelTurma = 0;
        if (!Validacoes.ehNullOuVazio(lyTurma.getNivel())) {
            DataMap nivelTurmaMap = servicoTurma.obterNivelTurma(lyTurma.getNivel(), lyDisciplina.getTipo());
            nivelTurma = nivelTurmaMap == null ? 0 : nivelTurmaMap.getInteger("nivelNum");
        }

        // The first half reads stored grades joined to their assessment. N.CONCEITO is selected
        // twice, as NOTA and as CONCEITO, so the DTO receives the value under both column names.
        String sql = "SELECT DISTINCT N.ALUNO, N.DISCIPLINA, N.TURMA, N.ANO, N.SEMESTRE, N.CONCEITO as NOTA"
                + " , P.PROVA, N.CONCEITO,N.COMPARECEU, N.ORDEM, N.FORMULARIO, N.DATA"
                + " , P.ORDEM ORDEM_PROVA, P.NOME, P.E_OFICIAL, P.FORMULA, P.NOTA_MAX "
                + " FROM LY_NOTA N, LY_PROVA P "
                + " WHERE N.ANO = P.ANO "
                + " AND N.SEMESTRE = P.SEMESTRE "
                + " AND N.DISCIPLINA = P.DISCIPLINA "
                + " AND N.TURMA = P.TURMA "
                + " AND N.PROVA = P.PROVA "
                + " AND N.ALUNO = :aluno "
                + " AND N.ANO =  :ano "
                + " AND N.SEMESTRE = :periodo "
                + " AND N.DISCIPLINA = :disciplina "
                + " AND N.TURMA = :turma "
                + " UNION ALL ";

        // The class column of the placeholder half must line up with N.TURMA in the first half. It
        // is taken from the enrolment column that holds the code for this level. DISTINCT appears
        // here only in the main-class case.
        if (nivelTurma == 2) {
            sql += " SELECT M.ALUNO, M.DISCIPLINA, M.SUBTURMA2, M.ANO, M.SEMESTRE ";
        } else if (nivelTurma == 1) {
            sql += " SELECT M.ALUNO, M.DISCIPLINA, M.SUBTURMA1, M.ANO, M.SEMESTRE ";
        } else {
            sql += " SELECT DISTINCT M.ALUNO, M.DISCIPLINA, M.TURMA, M.ANO, M.SEMESTRE ";
        }

        // These null columns keep the second SELECT the same width and order as the first, which
        // UNION ALL requires. They are also what marks a row as an ungraded placeholder.
        sql += ", null as NOTA, P.PROVA, NULL AS CONCEITO,NULL AS COMPARECEU, NULL AS ORDEM, NULL AS FORMULARIO, NULL AS DATA"
                + " , P.ORDEM ORDEM_PROVA, P.NOME, P.E_OFICIAL, P.FORMULA , P.NOTA_MAX "
                + "FROM LY_PROVA P, LY_MATRICULA M "
                + " WHERE M.ANO = P.ANO "
                + " AND M.SEMESTRE = P.SEMESTRE "
                + " AND M.DISCIPLINA = P.DISCIPLINA "
                + "AND M.ALUNO = :aluno "
                + " AND M.ANO =  :ano "
                + " AND M.SEMESTRE = :periodo "
                + " AND M.DISCIPLINA = :disciplina ";

        // Matches the assessment to the enrolment through the same level-dependent column, and
        // also pins that column to the requested class code.
        if (nivelTurma == 2)
            sql += " AND M.SUBTURMA2 = P.TURMA  AND M.SUBTURMA2  = :turma ";
        else if (nivelTurma == 1)
            sql += " AND M.SUBTURMA1 = P.TURMA  AND M.SUBTURMA1  = :turma ";
        else
            sql += " AND M.TURMA = P.TURMA  AND M.TURMA  = :turma ";

        // Drops placeholder rows for assessments the student already has a grade for in this
        // class. Without this filter, UNION ALL would return each graded assessment twice, once
        // with its grade and once empty.
        sql += "AND NOT EXISTS (SELECT 1 FROM LY_NOTA N1 "
                + " WHERE N1.ALUNO = M.ALUNO AND N1.ANO = M.ANO AND N1.SEMESTRE = M.SEMESTRE AND N1.DISCIPLINA = M.DISCIPLINA AND N1.PROVA = P.PROVA ";

        if (nivelTurma == 2)
            sql += " AND N1.TURMA = M.SUBTURMA2 ";
        else if (nivelTurma == 1)
            sql += " AND N1.TURMA = M.SUBTURMA1 ";
        else
            sql += " AND N1.TURMA = M.TURMA ";

        // The ORDER BY sorts the combined result of both halves, so graded and placeholder rows
        // interleave by assessment order.
        sql += ") ORDER BY ORDEM_PROVA ";

        // queryAttributes is passed through unchanged to the repository along with the named
        // parameters.
        return getRepositorio().buscarSQLDTO(sql, param, Ly_nota.class, queryAttributes);
    }

    /**
     * There is no discipline filter. Every grade the student has under this class code in the year
     * and period is returned, whatever the discipline.
     * copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma relies on this to read the discipline from
     * each row.
     */
    @Override
    public List<Ly_nota> listarNotasPorAlunoTurmaAnoPeriodo(String codAluno, String turma, Short ano, Byte periodo){
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(turma, "Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Semestre");

        String sql = " SELECT *" +
                     " FROM LY_NOTA" +
                     " WHERE ALUNO = :codAluno" +
                     "   AND TURMA = :turma" +
                     "   AND ANO = :ano" +
                     "   AND SEMESTRE = :periodo ";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("codAluno", codAluno);
        param.put("turma", turma);
        param.put("ano", ano);
        param.put("periodo", periodo);

        return getRepositorio().buscarSQLDTO(sql, param, Ly_nota.class);
    }

    /**
     * Reads the single grade row for the full six-part key. When no row exists, the caller
     * receives whatever the repository's unique-result lookup gives for an empty result, and
     * incluirOuAlterarNota tests that value with ehNullOuVazio.
     */
    @Override
    public Ly_nota obter(String aluno, String disciplina, String turma, Short ano, Byte periodo, String prova) {
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Semestre");
        Validacoes.validarCampoObrigatorio(prova, "Avaliação");

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("aluno", aluno);
        param.put("disciplina", disciplina);
        param.put("turma", turma);
        param.put("ano", ano);
        param.put("periodo", periodo);
        param.put("prova", prova);

        String sql = "SELECT N.* FROM LY_NOTA N " +
                " WHERE  N.ALUNO = :aluno " +
                " AND N.ANO =  :ano " +
                " AND N.SEMESTRE = :periodo " +
                " AND N.DISCIPLINA = :disciplina " +
                " AND N.TURMA = :turma and N.PROVA = :prova ";

        return (Ly_nota) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_nota.class);
    }

    /**
     * Returns every grade of the student in the discipline for the year and period under any class
     * code, which covers main class and subclasses alike. acertaNotasNovaTurma starts from this
     * list.
     */
    @Override
    public List<Ly_nota> obterNotasSemTurma(String aluno, String disciplina, Short ano, Byte periodo) {
        LyceumException lex = new LyceumException();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lex);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
        Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
        Validacoes.lancarLyceumException(lex);

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("aluno", aluno);
        param.put("disciplina", disciplina);
        param.put("ano", ano);
        param.put("periodo", periodo);

        String sql = "SELECT N.* FROM LY_NOTA N " +
                " WHERE  N.ALUNO = :aluno " +
                " AND N.ANO =  :ano " +
                " AND N.SEMESTRE = :periodo " +
                " AND N.DISCIPLINA = :disciplina ";

        return getRepositorio().buscarSQLDTO(sql, param, Ly_nota.class);
    }

    /**
     * Returns true only when the discipline row exists and its GRUPO_NOTA column is not null. A
     * missing discipline or a null group gives false. The value of the group itself is never
     * examined.
     */
    @Override
    public boolean exibeConceitoOuNota(String disciplina) {
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");

        String sql = "SELECT GRUPO_NOTA FROM LY_DISCIPLINA WHERE DISCIPLINA =  :disciplina ";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("disciplina", disciplina);

        // Only the first column of the first row is read. Any non-null value, even an empty
        // string, counts as present.
        Object campo = getRepositorio().buscaPrimeiroCampoSql(sql, param);

        if (campo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the student's options turn on attendance tracking for assessments. The flag
     * must equal "S", ignoring case. A null or any other value gives false.
     */
    @Override
    public boolean mostraSeCompareceu(String aluno) {
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        Ly_opcoes op = servicoOpcoes.obterOpcoesAluno(aluno);

        if (op.getComparecimento_prova() != null) {
            if (op.getComparecimento_prova().equalsIgnoreCase("S")) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void incluirOuAlterarNota(Ly_nota entidadeVelha, Ly_nota entidadeNova) {

        // Read once and used twice: to guard the attendance field of institutional assessments,
        // and to decide whether a missing concept means the student was absent.
        boolean mostraCompareceu = mostraSeCompareceu(entidadeNova.getAluno());

        // For institutional assessments neither the concept nor, when attendance is tracked, the
        // attendance flag may change. Both comparisons ignore case, so "a" to "A" is allowed.
        if (servicoAvaliacao.verificaProvaInstitucional(entidadeNova.getProva())) {

           if (!entidadeVelha.getConceito().equalsIgnoreCase(entidadeNova.getConceito())){

                throw new LyceumException(
                        "Não é possivel alterar conceito da avaliação institucional:" + entidadeNova.getProva());
            }

            if (mostraCompareceu) {
                if (!entidadeVelha.getCompareceu().equalsIgnoreCase(entidadeNova.getCompareceu())) {

                    throw new LyceumException(
                            "Não é possivel alterar compareceu da avaliação institucional:" + entidadeNova.getProva());
                }
            }

        }

        // Se existe fórmula, não pode trocar o conceito
        Ly_provaId idProva = new Ly_provaId(entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(),
            entidadeNova.getSemestre(), entidadeNova.getProva());
        // When the assessment exists and has a formula, its grade is computed, so a manual edit of
        // concept or attendance is refused. A change is a different value ignoring case, a value
        // replaced by null, or null replaced by a value. Example: "7.5" to "7.50" is refused,
        // while null to null is accepted.
        Ly_prova p = (Ly_prova) getRepositorio().buscarPorId(idProva, Ly_prova.class);
        if (p != null && p.getFormula() != null) {
            if ((entidadeVelha.getConceito() != null && !entidadeVelha.getConceito().equalsIgnoreCase(entidadeNova.getConceito())) ||
                (entidadeVelha.getConceito() == null && entidadeNova.getConceito() != null)) {
                throw new LyceumException("Não é possivel alterar conceito/compareceu da prova com fórmula: " + entidadeNova.getProva());
            }
            if ((entidadeVelha.getCompareceu() != null && !entidadeVelha.getCompareceu().equalsIgnoreCase(entidadeNova.getCompareceu())) ||
                 entidadeVelha.getCompareceu() == null && entidadeNova.getCompareceu() != null) {
                throw new LyceumException("Não é possivel alterar conceito/compareceu da prova com fórmula: " + entidadeNova.getProva());
            }
        }

        // Without attendance tracking the student always counts as present. In that case a missing
        // concept leads to removal or a default "S" insert, and never to an "N" row.
        boolean compareceu = true;
        if (mostraCompareceu) {
            if (entidadeNova.getCompareceu() != null && entidadeNova.getCompareceu().equalsIgnoreCase("S")) {
                compareceu = true;
            } else {
                compareceu = false;
            }
        }

        // Existence is decided by a fresh database read of the new entity's key, not by whether
        // entidadeVelha was supplied.
        boolean existente = false;

        Ly_nota n = obter(entidadeNova.getAluno(), entidadeNova.getDisciplina(), entidadeNova.getTurma(),
                entidadeNova.getAno(), entidadeNova.getSemestre(), entidadeNova.getProva());

        if (!Validacoes.ehNullOuVazio(n)) {
            existente = true;
        }

        boolean alterouNota = false;

        // Decision table. Existing row with a concept: attendance is set to "S" and the row
        // updated. Existing row, no concept, absent: attendance "N" and updated. Existing row, no
        // concept, present: the row is removed. New row with a concept: inserted with "S". New
        // row, no concept, absent: inserted with "N". New row, no concept, present: inserted with
        // "S" and a null concept. Every branch sets alterouNota, so the recalculation below always
        // runs after this block.
        if (existente) {
            if (entidadeNova.getConceito() != null) {
                entidadeNova.setCompareceu("S");
                alterar(entidadeVelha, entidadeNova);
                alterouNota = true;
            } else {
                if (!compareceu) {
                    entidadeNova.setCompareceu("N");
                    alterar(entidadeVelha, entidadeNova);
                    alterouNota = true;
                } else {
                    remover(entidadeVelha);
                    alterouNota = true;
                }
            }
        } else {
            if (entidadeNova.getConceito() != null) {
                entidadeNova.setCompareceu("S");
                incluir(entidadeNova);
                alterouNota = true;
            } else {
                if (!compareceu) {
                    entidadeNova.setCompareceu("N");
                    incluir(entidadeNova);
                    alterouNota = true;
                }
                // incluir, compareceu e conceito nulos. Ambos valores serão
                // default para "S"
                else {
                    entidadeNova.setCompareceu("S");
                    incluir(entidadeNova);
                    alterouNota = true;
                }
            }
        }

        // Lists the assessments of the student's class that the later loop treats as aggregated,
        // each with its formula, order and RESULT_NULO flag. The last argument is passed as null.
        List<DataMap> provasComFormulas = servicoAvaliacao.listaDadosProvaNotasAgregaMatriculadasTurma(entidadeNova.getAluno(), entidadeNova.getDisciplina(), 
                                entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getSemestre(), null);

        if (alterouNota) {
            // Each listed assessment is recomputed independently. The new grade has just been
            // saved, so formulas that use it see the updated value.
            for (DataMap map : provasComFormulas) {

                String resultado = null;
                String codProvaAux = map.getString("PROVA");
                String codAlunoAux = map.getString("ALUNO");
                Short anoAux = map.getShort("ANO");
                Byte periodoAux = map.getByte("SEMESTRE");
                String codDisciplinaAux = map.getString("DISCIPLINA");
                String codTurmaAux = map.getString("TURMA");
                String codFormulaAux = map.getString("FORMULA");
                Short codOrdemAux = map.getShort("ORDEM");
                Long codFormularioAux = null;
                // Every aggregate written in this loop gets the current date and time, attendance
                // 'S' and no form number, whatever the source grades hold.
                Date codDataAux = servicoData.getDataHoraCorrenteDate();
                Character codCompareceuAux = 'S';
                // RESULT_NULO decides what happens when a formula yields nothing. "S" removes any
                // stored aggregate. Any other value leaves the old aggregate in place.
                String resultNulo = map.getString("RESULT_NULO");

                // The discipline's grade group chooses the calculation mode. When a group is set,
                // the calculation is told true and given the decimal places as a Short. When no
                // group is set, it is told false and the decimal places may be null.
                ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = servicoAvaliacao.obterConfiguracaoNotaDisciplina(codDisciplinaAux);
                servicoAvaliacao.obterConfigsProva(codTurmaAux, codDisciplinaAux, codProvaAux, anoAux, periodoAux);

                if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {
                    // A failing calculation skips only this assessment; the loop moves on to the
                    // next one. No exception reaches the caller for it, and its stored aggregate
                    // is left as it was.
                    try {
                        resultado = servicoAvaliacao.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux, periodoAux, null, true,
                                configNotaDisciplinaTD.getTruncaMedia(), new Short(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));
                    } catch (Exception e) {
                        continue;
                    }
                } else {
                    try {
                        resultado = servicoAvaliacao.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux, periodoAux, null, false,
                                configNotaDisciplinaTD.getTruncaMedia(), (configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null : Short.valueOf(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue())));
                    } catch (Exception e) {
                        continue;
                    }
                }
                // A non-empty result is saved as the assessment's grade. The map keys match
                // Ly_nota field names so ConversorMapEntidade can fill a new entity. An existing
                // key is updated through servicoAvaliacao.alterarNota; otherwise the grade is
                // created through cadastrarNota.
                if (!Validacoes.ehNullOuVazio(resultado)) {
                    DataMap notaMapAux = new DataMap();
                    notaMapAux.put("aluno", codAlunoAux);
                    notaMapAux.put("disciplina", codDisciplinaAux);
                    notaMapAux.put("turma", codTurmaAux);
                    notaMapAux.put("ano", anoAux);
                    notaMapAux.put("semestre", periodoAux);
                    notaMapAux.put("prova", codProvaAux);
                    notaMapAux.put("conceito", resultado);
                    notaMapAux.put("ordem", codOrdemAux);
                    notaMapAux.put("formulario", codFormularioAux);
                    notaMapAux.put("data", codDataAux);
                    notaMapAux.put("compareceu", codCompareceuAux);

                    Ly_notaId notaIdAux = new Ly_notaId(codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux, periodoAux, codProvaAux);
                    if (getRepositorio().existeId(notaIdAux, Ly_nota.class)) {

                        servicoAvaliacao.alterarNota(notaMapAux);
                    } else {
                        Ly_nota notaAux = new Ly_nota();
                        ConversorMapEntidade.mapParaEntidade(notaMapAux, notaAux);
                        servicoAvaliacao.cadastrarNota(notaAux);
                    }

                } else if (resultNulo.equals("S")) {

                    // With RESULT_NULO "S", an empty result clears the previously stored aggregate
                    // so that no stale computed grade remains.
                    Ly_notaId notaAntigaId = new Ly_notaId(codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux,
                            periodoAux, codProvaAux);
                    Ly_nota notaAntiga = (Ly_nota) getRepositorio().buscarPorId(notaAntigaId, Ly_nota.class);

                    // Limpa agregadores anteriores
                    if (!Validacoes.ehNullOuVazio(notaAntiga)) {
                        remover(notaAntiga);
                    }

                }
            }

        }

    }

    /**
     * Moves a student's grades from the previous class setup (main class, subclasses 1 and 2,
     * year, period) to the new one. For each grade it checks that the assessment exists somewhere
     * in the new class or its subclasses. It then finds which previous code the grade sits under
     * and whether that code changed. Matching grades are re-keyed by deleting the old row and
     * inserting a copy with the new year, period and class code. verNotas decides whether a
     * missing assessment aborts with an error or the grade is silently dropped.
     */
    @Override
    public void acertaNotasNovaTurma (String aluno, String disciplina, String turmaAnterior, String turmaNova, String subTurma1Anterior, String subTurma1Nova, 
            String subTurma2Anterior, String subTurma2Nova, Short anoAnterior, Short anoNovo, Byte periodoAnterior, Byte periodoNovo, Boolean verNotas) {

        // The previous and new subclass codes are not required, because a class may have no
        // subclasses. The branches below guard those codes with Formatador.vaziaSeNull.
        LyceumException lex = new LyceumException();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
        Validacoes.validarCampoObrigatorio(turmaAnterior, "Código da Turma Anterior", lex);
        Validacoes.validarCampoObrigatorio(turmaNova, "Código da Turma de Destino", lex);
        Validacoes.validarCampoObrigatorio(anoAnterior, "Ano Anterior", lex);
        Validacoes.validarCampoObrigatorio(anoNovo, "Ano de Destino", lex);
        Validacoes.validarCampoObrigatorio(periodoAnterior, "Período Anterior", lex);
        Validacoes.validarCampoObrigatorio(periodoNovo, "Período de Destino", lex);
        Validacoes.lancarLyceumException(lex);

        // Grades are read for the previous year and period only, so grades already stored under
        // the new year and period are not touched.
        List<Ly_nota> listaNotas = obterNotasSemTurma(aluno, disciplina, anoAnterior, periodoAnterior);
        // Whichever branch below runs, removal comes before insertion. This way the old key is
        // freed even when the new key differs only in class, year or period.
        for (Ly_nota nota : listaNotas) {
           
            //Verifica se a prova existe na nova turma. Se na nova turma também é sem subturma, quando verificar a existencia da prova na nova, a mesma busca na turma e subturmas
            //sendo assim não precisa ver o profile da disciplina
            if(servicoAvaliacao.existeProvaPorTurmaESubTurmas(nota.getProva(), disciplina, turmaNova, subTurma1Nova, subTurma2Nova, anoNovo, periodoNovo)) {

                //Acerto as turmas das notas
                //Se as notas da turma anterior e sub turmas são copiadas para a nova turma, e aluno implantou novas notas na turma antiga esse if aqui vale.
                //Caso contrario sobra as notas lixo e vai falhar caso exista o profile da disciplina e seu copiar notas em deliberar.
                if(!turmaNova.equalsIgnoreCase(turmaAnterior) && nota.getTurma().equalsIgnoreCase(turmaAnterior)) {

                    //Ajusta notas de acordo com o profile da disciplina
                    Boolean copiaNotaSubTurma = servicoDisciplina.obterCopiaNotaSubTurma(disciplina);
                    // With subclass copying on, a grade for this assessment may already sit under
                    // the new class code with the previous year and period. That row is deleted
                    // first so the moved grade does not collide with it.
                    if(copiaNotaSubTurma) {

                        // This lookup and the assessment lookup below both use the previous year
                        // and period combined with the new class code, as the code's own comment
                        // states.
                        Ly_notaId notaAntigaNovaTurmaId = new Ly_notaId(aluno, disciplina, turmaNova, anoAnterior, periodoAnterior, nota.getProva());
                        Ly_nota notaAntigaNovaTurma = (Ly_nota) getRepositorio().buscarPorId(notaAntigaNovaTurmaId, Ly_nota.class);
                        
                        if (!Validacoes.ehNullOuVazio(notaAntigaNovaTurma)) {
                            remover(notaAntigaNovaTurma);
                        }

                        //Passando Ano Anterior e Período Anterior, pq é nesses campos que vamos editar
                        Ly_provaId provaAntigaNovaTurmaId = new Ly_provaId(disciplina, turmaNova, anoAnterior, periodoAnterior, nota.getProva());
                        Ly_prova provaAntigaNovaTurma = (Ly_prova) getRepositorio().buscarPorId(provaAntigaNovaTurmaId, Ly_prova.class);

                        if (!Validacoes.ehNullOuVazio(provaAntigaNovaTurma)) {
                            // putAll copies every field of the old grade, including concept,
                            // attendance, order and date. Only year, period and class code are
                            // then overwritten.
                            Ly_nota notaNova = new Ly_nota();
                            notaNova.putAll(nota);
                            notaNova.setAno(anoNovo);
                            notaNova.setSemestre(periodoNovo);
                            notaNova.setTurma(turmaNova);
    
                            remover(nota);
                            incluir(notaNova);
                        }
                    }else{

                        //Passando Ano Anterior e Período Anterior, pq é nesses campos que vamos editar
                        Ly_provaId provaAntigaNovaTurmaId = new Ly_provaId(disciplina, turmaNova, anoAnterior, periodoAnterior, nota.getProva());
                        Ly_prova provaAntigaNovaTurma = (Ly_prova) getRepositorio().buscarPorId(provaAntigaNovaTurmaId, Ly_prova.class);

                        if (!Validacoes.ehNullOuVazio(provaAntigaNovaTurma)) {
                            Ly_nota notaNova = new Ly_nota();
                            notaNova.putAll(nota);
                            notaNova.setAno(anoNovo);
                            notaNova.setSemestre(periodoNovo);
                            notaNova.setTurma(turmaNova);
    
                            remover(nota);
                            incluir(notaNova);
                        }else if(verNotas){
                            throw new LyceumException (MensagemLyceum.get("ServicoNotaDAO.acertaNotasNovaTurma.prova.nova.turma.nao.existe"));
                        }
                    }
                }else if(!Formatador.vaziaSeNull(subTurma1Nova).equalsIgnoreCase(subTurma1Anterior) && nota.getTurma().equalsIgnoreCase(subTurma1Anterior)) {

                    //Passando Ano Anterior e Período Anterior, pq é nesses campos que vamos editar
                    Ly_provaId provaAntigaNovaSubTurma1Id = new Ly_provaId(disciplina, subTurma1Nova, anoAnterior, periodoAnterior, nota.getProva());
                    // Subclass 1 is handled only when its code changed and this grade sits under
                    // the previous subclass-1 code. vaziaSeNull turns a null new code into an
                    // empty string, so the comparison does not fail. Example: new null and
                    // previous "S1" compare as different.
                    Ly_prova provaAntigaNovaSubTurma1 = (Ly_prova) getRepositorio().buscarPorId(provaAntigaNovaSubTurma1Id, Ly_prova.class);

                    if (!Validacoes.ehNullOuVazio(provaAntigaNovaSubTurma1)) {
                        Ly_nota notaNova = new Ly_nota();
                        notaNova.putAll(nota);
                        notaNova.setAno(anoNovo);
                        notaNova.setSemestre(periodoNovo);
                        notaNova.setTurma(subTurma1Nova);

                        remover(nota);
                        incluir(notaNova);
                    }else if(verNotas){
                        throw new LyceumException (MensagemLyceum.get("ServicoNotaDAO.acertaNotasNovaTurma.prova.subturma1.nova.turma.nao.existe"));
                    }
                }else if (!Formatador.vaziaSeNull(subTurma2Nova).equalsIgnoreCase(subTurma2Anterior) && nota.getTurma().equalsIgnoreCase(subTurma2Anterior)) {

                    //Passando Ano Anterior e Período Anterior, pq é nesses campos que vamos editar
                    Ly_provaId provaAntigaNovaSubTurma2Id = new Ly_provaId(disciplina, subTurma2Nova, anoAnterior, periodoAnterior, nota.getProva());
                    // Same handling as subclass 1, for grades stored under the previous subclass-2
                    // code. A grade that matches none of the three branches keeps its class code,
                    // year and period.
                    Ly_prova provaAntigaNovaSubTurma2 = (Ly_prova) getRepositorio().buscarPorId(provaAntigaNovaSubTurma2Id, Ly_prova.class);

                    if (!Validacoes.ehNullOuVazio(provaAntigaNovaSubTurma2)) {
                        Ly_nota notaNova = new Ly_nota();
                        notaNova.putAll(nota);
                        notaNova.setAno(anoNovo);
                        notaNova.setSemestre(periodoNovo);
                        notaNova.setTurma(subTurma2Nova);

                        remover(nota);
                        incluir(notaNova);
                    }else if(verNotas){
                        throw new LyceumException (MensagemLyceum.get("ServicoNotaDAO.acertaNotasNovaTurma.prova.subturma2.nova.turma.nao.existe"));
                    }
                }
                
            } else {
                // The assessment does not exist anywhere in the new class. With verNotas the whole
                // operation stops with an error. Otherwise the orphan grade is deleted.
                if(verNotas){
                    throw new LyceumException (MensagemLyceum.get("ServicoNotaDAO.acertaNotasNovaTurma.prova.turma.nao.existe"));    
                }else{
                    remover(nota);
                }
            }
        }
    }

    /**
     * Applies one assessment grade from a screen map (ALUNO, CURSO, ANO, SEMESTRE, PROVA,
     * CONCEITO) to the student. The target is chosen from enrolments in disciplines of the
     * student's curriculum grid at the student's current series. When such current enrolments
     * exist, each gets its Ly_nota inserted or updated, aggregates are recomputed, and the class
     * may be finalised again. When none exist, the matching history enrolments get their history
     * grade written instead.
     */
    @Override
    public void updateNotasPim(DataMap dadosTela) {

        if(Validacoes.ehNullOuVazio(dadosTela.getString("CONCEITO"))){
            throw new LyceumException ("O campo conceito deve ser preenchido");
        }

        String sql = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO =:curso ";
        DataMap param = new DataMap();
        param.put("curso", dadosTela.getString("CURSO"));
        // The faculty of the course is needed only to load the option record. The record's
        // gera_nota_hist value is read solely in the history branch.
        DataMap faculdade = getRepositorio().buscaResultadoUnicoSql(sql, param);

        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade.getString("FACULDADE"), dadosTela.getString("CURSO"));

        // The join keeps only enrolments whose discipline belongs to the grid for the student's
        // course, shift and curriculum at the ideal series equal to the student's current series.
        // This choice between current and history paths ignores the discipline and class on the
        // screen.
        String sql1= " SELECT DISTINCT a.ALUNO, a.TURMA, a.DISCIPLINA                                         "+
                     " FROM LY_MATRICULA a                                                                   "+
                     " JOIN LY_GRADE c ON a.DISCIPLINA = c.DISCIPLINA                                      "+
                     " JOIN LY_ALUNO al ON  a.ALUNO = al.ALUNO                                             "+
                     " AND c.CURSO = al.CURSO                                                              "+
                     " AND c.TURNO = al.TURNO                                                              "+
                     " AND c.CURRICULO = al.CURRICULO                                                      "+
                     " WHERE c.SERIE_IDEAL = al.SERIE                                                      "+
                     " AND a.ALUNO =:aluno                                                                 "+
                     " AND a.ANO =:ano                                                                     "+
                     " AND a.SEMESTRE =:periodo                                                    " ; 

        DataMap param1 = new DataMap();
        param1.put("aluno", dadosTela.getString("ALUNO"));
        param1.put("ano", dadosTela.getShort("ANO"));
        param1.put("periodo", dadosTela.getByte("SEMESTRE"));

        List<DataMap> busca1 =  getRepositorio().buscarSqlMap(sql1, param1);

        if(!Validacoes.ehNullOuVazio(busca1)){
            for (DataMap dataMap : busca1) {
                // The grade is written only where the assessment code exists for that enrolment's
                // class, year and period. Other enrolments of the student are skipped.
                Ly_provaId provaIdAntiga = new Ly_provaId(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dadosTela.getString("PROVA"));
                Ly_prova provaAntiga = (Ly_prova) getRepositorio().buscarPorId(provaIdAntiga, Ly_prova.class);

                if (!Validacoes.ehNullOuVazio(provaAntiga)) {
                    Ly_notaId notaIdAntiga = new Ly_notaId(dadosTela.getString("ALUNO"), dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dadosTela.getString("PROVA"));
                    Ly_nota notaAntiga = (Ly_nota) getRepositorio().buscarPorId(notaIdAntiga, Ly_nota.class);
                    
                    if (!Validacoes.ehNullOuVazio(notaAntiga)) {
                        Ly_nota notaNova = new Ly_nota();
                        notaNova.setAluno(dadosTela.getString("ALUNO"));
                        notaNova.setDisciplina(dataMap.getString("DISCIPLINA"));
                        notaNova.setTurma(dataMap.getString("TURMA"));
                        notaNova.setAno(dadosTela.getShort("ANO"));
                        notaNova.setSemestre(dadosTela.getByte("SEMESTRE"));
                        notaNova.setProva(dadosTela.getString("PROVA"));
                        // Commas become dots before saving, so a screen value such as "7,5" is
                        // stored as "7.5".
                        notaNova.setConceito(dadosTela.getString("CONCEITO").replaceAll(",", "."));
                        // The new entity carries only the key and concept. The update then runs
                        // through the inherited alterar, which applies validarOperacao for the
                        // update case.
                        alterar(notaAntiga, notaNova);

                        // Looks for any formula in the same class that contains the assessment
                        // code as a substring. LIKE '%P1%' also matches a formula mentioning P10,
                        // which only triggers an extra recalculation. Whitespace-only formulas are
                        // excluded by the trim test.
                        String sql2 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                        "     WHERE FORMULA IS NOT NULL " +
                        "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                        "       AND FORMULA like :prova "+
                        "       AND DISCIPLINA =:disciplina "+
                        "       AND TURMA =:turma " +
                        "       AND ANO =:ano " +
                        "       AND SEMESTRE =:periodo            ";

                        DataMap param2 = new DataMap();
                        param2.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                        param2.put("disciplina", dataMap.getString("DISCIPLINA"));
                        param2.put("turma", dataMap.getString("TURMA"));
                        param2.put("ano", dadosTela.getShort("ANO"));
                        param2.put("periodo", dadosTela.getByte("SEMESTRE"));

                        DataMap busca2 = getRepositorio().buscaResultadoUnicoSql(sql2, param2);

                        if(!Validacoes.ehNullOuVazio(busca2)){
                            servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getString("ALUNO"));
                        }
                    }else{
                        // No stored grade exists, so one is inserted with attendance "S". Inserts
                        // go through validarOperacao, so a missing or excused enrolment or a
                        // duplicate key stops the loop here with an exception.
                        Ly_nota notaNova = new Ly_nota();
                        notaNova.setAluno(dadosTela.getString("ALUNO"));
                        notaNova.setDisciplina(dataMap.getString("DISCIPLINA"));
                        notaNova.setTurma(dataMap.getString("TURMA"));
                        notaNova.setAno(dadosTela.getShort("ANO"));
                        notaNova.setSemestre(dadosTela.getByte("SEMESTRE"));
                        notaNova.setProva(dadosTela.getString("PROVA"));
                        notaNova.setConceito(dadosTela.getString("CONCEITO").replaceAll(",", "."));
                        notaNova.setCompareceu("S");
                        if (notaAntiga != null) {
                            notaNova.setOrdem(notaAntiga.getOrdem());
                        }
                        incluir(notaNova);

                        String sql3 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                        "     WHERE FORMULA IS NOT NULL " +
                        "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                        "       AND FORMULA like :prova "+
                        "       AND DISCIPLINA =:disciplina "+
                        "       AND TURMA =:turma " +
                        "       AND ANO =:ano " +
                        "       AND SEMESTRE =:periodo            ";

                        DataMap param3 = new DataMap();
                        param3.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                        param3.put("disciplina", dataMap.getString("DISCIPLINA"));
                        param3.put("turma", dataMap.getString("TURMA"));
                        param3.put("ano", dadosTela.getShort("ANO"));
                        param3.put("periodo", dadosTela.getByte("SEMESTRE"));

                        DataMap busca3 = getRepositorio().buscaResultadoUnicoSql(sql3, param3);

                        if(!Validacoes.ehNullOuVazio(busca3)){
                            servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getString("ALUNO"));
                        }
                    }

                    // After the grade change, a class whose situation is anything other than
                    // "Aberta" or "Desativada" is finalised again, so its final results take the
                    // new grade into account. The comparison is exact and case-sensitive.
                    Ly_turma turma = new Ly_turma();
                    turma = servicoTurma.obterTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO") , dadosTela.getByte("SEMESTRE"));
                    String situacao = turma.getSit_turma();

                    if(situacao.equals("Aberta") || situacao.equals("Desativada")){
                        //NÃO FAZ NADA
                    }else{
                        servicoAvaliacao.efetivaFinalizaTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), null, null, null);
                    }
                }
            }
        }else{

            // History path: the same curriculum-grid filter, applied to LY_HISTMATRICULA. The
            // history order number (ORDEM) is part of the history grade key.
            String sql4 = " SELECT DISTINCT hm.ALUNO, hm.ORDEM, hm.ANO, hm.SEMESTRE, hm.DISCIPLINA, hm.TURMA                 "+
                          " FROM LY_HISTMATRICULA hm                                                                       "+
                          " JOIN LY_GRADE c ON hm.DISCIPLINA = c.DISCIPLINA                                                "+
                          " JOIN LY_ALUNO al ON hm.ALUNO = al.ALUNO                                                        "+
                          " AND c.CURSO = al.CURSO                                                                         "+
                          " AND c.TURNO = al.TURNO                                                                         "+
                          " AND c.CURRICULO = al.CURRICULO                                                                 "+
                          " WHERE c.SERIE_IDEAL = al.SERIE                                                                 "+
                          " AND hm.ALUNO =:aluno                                                                           "+
                          " AND hm.ANO =:ano                                                                               "+
                          " AND hm.SEMESTRE =:periodo                                                                   ";

            DataMap param4 = new DataMap();
            param4.put("aluno", dadosTela.getString("ALUNO"));
            param4.put("ano", dadosTela.getShort("ANO"));
            param4.put("periodo", dadosTela.getByte("SEMESTRE"));

            List<DataMap> busca4 =  getRepositorio().buscarSqlMap(sql4, param4);                                    

            if(!Validacoes.ehNullOuVazio(busca4)){
                for (DataMap dataMap2 : busca4) {

                    // Rows without a class or an order cannot form either the assessment key or
                    // the history grade key, so they are skipped.
                    if (Validacoes.ehNullOuVazio(dataMap2.getString("TURMA")) || Validacoes.ehNullOuVazio(dataMap2.getShort("ORDEM"))) {
                        continue;
                    }

                    Ly_provaId provaIdAntiga = new Ly_provaId(dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dadosTela.getString("PROVA"));
                    Ly_prova provaAntiga = (Ly_prova) getRepositorio().buscarPorId(provaIdAntiga, Ly_prova.class);

                    if (!Validacoes.ehNullOuVazio(provaAntiga) && !Validacoes.ehNullOuVazio(dataMap2.getString("ORDEM"))) {
                        // The history grade key is student, order, year, period, discipline and
                        // assessment code. Unlike LY_NOTA, it has no class component.
                        Ly_nota_histmatrId notaHistMatrIdAntiga = new Ly_nota_histmatrId(dataMap2.getString("ALUNO"), dataMap2.getShort("ORDEM"), dataMap2.getShort("ANO"), dataMap2.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dadosTela.getString("PROVA"));
                        Ly_nota_histmatr notaHistMatrAntiga = (Ly_nota_histmatr) getRepositorio().buscarPorId(notaHistMatrIdAntiga, Ly_nota_histmatr.class);

                        if (!Validacoes.ehNullOuVazio(notaHistMatrAntiga)) {
                            Ly_nota_histmatr notaHistNova = new Ly_nota_histmatr();
                            notaHistNova.setAluno(dataMap2.getString("ALUNO"));
                            notaHistNova.setDisciplina(dataMap2.getString("DISCIPLINA"));
                            notaHistNova.setAno(dataMap2.getShort("ANO"));
                            notaHistNova.setSemestre(dataMap2.getByte("SEMESTRE"));
                            notaHistNova.setNota_id(dadosTela.getString("PROVA"));
                            // The same comma-to-dot conversion as the current-enrolment path, with
                            // attendance fixed to "S".
                            notaHistNova.setConceito(dadosTela.getString("CONCEITO").replaceAll(",", "."));
                            notaHistNova.setCompareceu("S");

                            servicoNotaHistmatrDAO.alterar(notaHistMatrAntiga, notaHistNova);

                            String sql5 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                            "     WHERE FORMULA IS NOT NULL " +
                            "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                            "       AND FORMULA like :prova "+
                            "       AND DISCIPLINA =:disciplina "+
                            "       AND TURMA =:turma " +
                            "       AND ANO =:ano " +
                            "       AND SEMESTRE =:periodo            ";

                            DataMap param5 = new DataMap();
                            param5.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                            param5.put("disciplina", dataMap2.getString("DISCIPLINA"));
                            param5.put("turma", dataMap2.getString("TURMA"));
                            param5.put("ano", dadosTela.getShort("ANO"));
                            param5.put("periodo", dadosTela.getByte("SEMESTRE"));

                            DataMap busca5 = getRepositorio().buscaResultadoUnicoSql(sql5, param5);

                            if (!Validacoes.ehNullOuVazio(busca5)) {
                                servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"),
                                dataMap2.getString("TURMA"), dadosTela.getString("ALUNO"));
                            }

                            String sql6 = " SELECT ALUNO, ANO, SEMESTRE, TURMA, DISCIPLINA, ORDEM, NOTA_FINAL, SITUACAO_HIST, " +
                                          "    AULAS_PREVISTAS, AULAS_DADAS FROM LY_HISTMATRICULA" +
                                          "    WHERE DISCIPLINA =:disciplina" +
                                          "    AND TURMA =:turma" +
                                          "    AND ALUNO =:aluno" +
                                          "    AND ANO =:ano" +
                                          "    AND SEMESTRE =:semestre                                ";

                            DataMap param6 = new DataMap();
                            param6.put("disciplina", dataMap2.getString("DISCIPLINA"));
                            param6.put("turma", dataMap2.getString("TURMA"));
                            param6.put("aluno", dadosTela.getString("ALUNO"));
                            param6.put("ano", dadosTela.getShort("ANO"));
                            param6.put("semestre", dadosTela.getByte("SEMESTRE"));

                            getRepositorio().buscaResultadoUnicoSql(sql6, param6);

                            // Only when the option record's history-grade mode is "Manual" is the
                            // grade and attendance recalculated for the student here.
                            if(opcoes.getGera_nota_hist().equals("Manual")){
                                servicoAvaliacao.calculaNotaFrequenciaAtualPorAluno(dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dadosTela.getString("ALUNO"));
                            }

                        } else {
                            // Insert case: the order number from the history enrolment is set
                            // explicitly because it is part of the new row's key.
                            Ly_nota_histmatr notaHistNova = new Ly_nota_histmatr();
                            notaHistNova.setAluno(dadosTela.getString("ALUNO"));
                            notaHistNova.setDisciplina(dataMap2.getString("DISCIPLINA"));
                            notaHistNova.setAno(dadosTela.getShort("ANO"));
                            notaHistNova.setSemestre(dadosTela.getByte("SEMESTRE"));
                            notaHistNova.setNota_id(dadosTela.getString("PROVA"));
                            notaHistNova.setConceito(dadosTela.getString("CONCEITO").replaceAll(",", "."));
                            notaHistNova.setCompareceu("S");
                            notaHistNova.setOrdem(dataMap2.getShort("ORDEM"));

                            servicoNotaHistmatrDAO.incluir(notaHistNova);

                            String sql7 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                            "     WHERE FORMULA IS NOT NULL " +
                            "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                            "       AND FORMULA like :prova "+
                            "       AND DISCIPLINA =:disciplina "+
                            "       AND TURMA =:turma " +
                            "       AND ANO =:ano " +
                            "       AND SEMESTRE =:periodo            ";

                            DataMap param7 = new DataMap();
                            param7.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                            param7.put("disciplina", dataMap2.getString("DISCIPLINA"));
                            param7.put("turma", dataMap2.getString("TURMA"));
                            param7.put("ano", dadosTela.getShort("ANO"));
                            param7.put("periodo", dadosTela.getByte("SEMESTRE"));

                            DataMap busca7 = getRepositorio().buscaResultadoUnicoSql(sql7, param7);

                            if(!Validacoes.ehNullOuVazio(busca7)){
                                servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getString("ALUNO"));
                            }

                            String sql8 = " SELECT ALUNO, ANO, SEMESTRE, TURMA, DISCIPLINA, ORDEM, NOTA_FINAL, SITUACAO_HIST, " +
                                          "    AULAS_PREVISTAS, AULAS_DADAS FROM LY_HISTMATRICULA" +
                                          "    WHERE DISCIPLINA =:disciplina" +
                                          "    AND TURMA =:turma" +
                                          "    AND ALUNO =:aluno" +
                                          "    AND ANO =:ano" +
                                          "    AND SEMESTRE =:semestre                                ";

                            DataMap param8 = new DataMap();
                            param8.put("disciplina", dataMap2.getString("DISCIPLINA"));
                            param8.put("turma", dataMap2.getString("TURMA"));
                            param8.put("aluno", dadosTela.getString("ALUNO"));
                            param8.put("ano", dadosTela.getShort("ANO"));
                            param8.put("semestre", dadosTela.getByte("SEMESTRE"));

                            getRepositorio().buscaResultadoUnicoSql(sql8, param8);

                            // In the insert case the "Manual" mode triggers the aggregate-grade
                            // recalculation for the student's class.
                            if(opcoes.getGera_nota_hist().equals("Manual")){
                                servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getString("ALUNO"));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of updateNotasPim for removal. It uses the same choice between current enrolments in
     * the curriculum grid and history enrolments. It deletes the assessment grade where one
     * exists, recomputes aggregates when a formula references the assessment, and finalises
     * classes that are neither open nor deactivated. No concept is required.
     */
    @Override
    public void deleteNotasPim(DataMap dadosTela) {

        String sql = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO =:curso ";
        DataMap param = new DataMap();
        param.put("curso", dadosTela.getString("CURSO"));
        DataMap faculdade = getRepositorio().buscaResultadoUnicoSql(sql, param);

        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade.getString("FACULDADE"), dadosTela.getString("CURSO"));

        String sql1 = "   SELECT DISTINCT a.ALUNO, a.TURMA, a.DISCIPLINA                                          " +
                      " FROM LY_MATRICULA a JOIN LY_GRADE c ON a.DISCIPLINA = c.DISCIPLINA                  " +
                      " JOIN LY_ALUNO al ON a.ALUNO = al.ALUNO                                              " +
                      " AND c.CURSO = al.CURSO                                                              " +
                      " AND c.TURNO = al.TURNO                                                              " +
                      " AND c.CURRICULO = al.CURRICULO                                                      " +
                      " WHERE  c.SERIE_IDEAL = al.SERIE                                                     " +
                      " AND a.ALUNO =:aluno" +
                      " AND a.ANO =:ano" +
                      " AND a.SEMESTRE =:periodo                                                   " ;

        DataMap param1 = new DataMap();
        param1.put("aluno", dadosTela.getString("ALUNO"));
        param1.put("ano", dadosTela.getShort("ANO"));
        param1.put("periodo", dadosTela.getByte("SEMESTRE"));

        List<DataMap> busca1 =  getRepositorio().buscarSqlMap(sql1, param1);

        if(!Validacoes.ehNullOuVazio(busca1)){
            for (DataMap dataMap : busca1) {

                // Rows without a class code are skipped before any key is built, unlike in
                // updateNotasPim, which relies on the assessment lookup instead.
                if (Validacoes.ehNullOuVazio(dataMap.getString("TURMA"))) {
                    continue;
                }

                Ly_notaId notaIdAntiga = new Ly_notaId(dadosTela.getString("ALUNO"), dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dadosTela.getString("PROVA"));
                Ly_nota notaAntiga = (Ly_nota) getRepositorio().buscarPorId(notaIdAntiga, Ly_nota.class);

                // A missing grade is not an error. The recalculation and finalisation below still
                // run for that enrolment.
                if (!Validacoes.ehNullOuVazio(notaAntiga)) {
                    remover(notaAntiga);
                }

                String sql2 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                "     WHERE FORMULA IS NOT NULL " +
                "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                "       AND FORMULA like :prova "+
                "       AND DISCIPLINA =:disciplina "+
                "       AND TURMA =:turma " +
                "       AND ANO =:ano " +
                "       AND SEMESTRE =:periodo            ";

                DataMap param2 = new DataMap();
                param2.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                param2.put("disciplina", dataMap.getString("DISCIPLINA"));
                param2.put("turma", dataMap.getString("TURMA"));
                param2.put("ano", dadosTela.getShort("ANO"));
                param2.put("periodo", dadosTela.getByte("SEMESTRE"));

                DataMap busca2 = getRepositorio().buscaResultadoUnicoSql(sql2, param2);

                if(!Validacoes.ehNullOuVazio(busca2)){
                    servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getString("ALUNO"));
                }

                Ly_turma turma = new Ly_turma();
                turma = servicoTurma.obterTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO") , dadosTela.getByte("SEMESTRE"));
                String situacao = turma.getSit_turma();

                // Same finalisation rule as updateNotasPim: only classes whose situation is
                // exactly "Aberta" or "Desativada" are left alone.
                if(situacao.equals("Aberta") || situacao.equals("Desativada")){
                    //NÃO FAZ NADA
                }else{
                    servicoAvaliacao.efetivaFinalizaTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), null, null, null);
                }
            }
        }else{

            String sql3 = " SELECT DISTINCT hm.ALUNO, hm.ORDEM, hm.ANO, hm.SEMESTRE, hm.DISCIPLINA, hm.TURMA     "+
                          " FROM LY_HISTMATRICULA hm JOIN LY_GRADE c ON hm.DISCIPLINA = c.DISCIPLINA           "+
                          " JOIN LY_ALUNO al ON hm.ALUNO = al.ALUNO                                            "+
                          " AND c.CURSO = al.CURSO                                                             "+
                          " AND c.TURNO = al.TURNO                                                             "+
                          " AND c.CURRICULO = al.CURRICULO                                                     "+
                          " WHERE c.SERIE_IDEAL = al.SERIE                                                     "+
                          " AND hm.ALUNO =:aluno                                                               "+
                          " AND hm.ANO =:ano                                                                   "+
                          " AND hm.SEMESTRE =:periodo                                                     ";   

            DataMap param3 = new DataMap();
            param3.put("aluno",dadosTela.getString("ALUNO"));
            param3.put("ano", dadosTela.getShort("ANO"));
            param3.put("periodo", dadosTela.getByte("SEMESTRE"));

            List<DataMap> busca3 =  getRepositorio().buscarSqlMap(sql3, param3);

            if(!Validacoes.ehNullOuVazio(busca3)){
                for (DataMap dataMap2 : busca3) {

                    // Only the order number is required to delete a history grade. The class code
                    // is needed just for the formula recalculation, which is guarded separately
                    // below.
                    if (Validacoes.ehNullOuVazio(dataMap2.getShort("ORDEM"))) {
                        continue;
                    }

                    Ly_nota_histmatrId notaHistMatrIdAntiga = new Ly_nota_histmatrId(dataMap2.getString("ALUNO"), dataMap2.getShort("ORDEM"), dataMap2.getShort("ANO"), dataMap2.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dadosTela.getString("PROVA"));
                    Ly_nota_histmatr notaHistMatrAntiga = (Ly_nota_histmatr) getRepositorio().buscarPorId(notaHistMatrIdAntiga, Ly_nota_histmatr.class);

                    if(!Validacoes.ehNullOuVazio(notaHistMatrAntiga)){
                        servicoNotaHistmatrDAO.remover(notaHistMatrAntiga);
                    }

                    if (!Validacoes.ehNullOuVazio(dataMap2.getString("TURMA"))) {
                        String sql4 = " SELECT DISTINCT PROVA FROM LY_PROVA " +
                        "     WHERE FORMULA IS NOT NULL " +
                        "       AND LTRIM(RTRIM(FORMULA)) <> '' " +
                        "       AND FORMULA like :prova "+
                        "       AND DISCIPLINA =:disciplina "+
                        "       AND TURMA =:turma " +
                        "       AND ANO =:ano " +
                        "       AND SEMESTRE =:periodo            ";

                        DataMap param4 = new DataMap();
                        param4.put("prova", "%"+dadosTela.getString("PROVA")+"%");
                        param4.put("disciplina", dataMap2.getString("DISCIPLINA"));
                        param4.put("turma", dataMap2.getString("TURMA"));
                        param4.put("ano", dadosTela.getShort("ANO"));
                        param4.put("periodo", dadosTela.getByte("SEMESTRE"));

                        DataMap busca4 = getRepositorio().buscaResultadoUnicoSql(sql4, param4);

                        if(!Validacoes.ehNullOuVazio(busca4)){
                            servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getString("ALUNO"));
                        }
                    }

                    String sql5 = " SELECT ALUNO, ANO, SEMESTRE, TURMA, DISCIPLINA, ORDEM, NOTA_FINAL, SITUACAO_HIST, " +
                                  "    AULAS_PREVISTAS, AULAS_DADAS FROM LY_HISTMATRICULA" +
                                  "    WHERE DISCIPLINA =:disciplina" +
                                  "    AND TURMA =:turma" +
                                  "    AND ALUNO =:aluno" +
                                  "    AND ANO =:ano" +
                                  "    AND SEMESTRE =:semestre                                ";

                    DataMap param5 = new DataMap();
                    param5.put("disciplina", dataMap2.getString("DISCIPLINA"));
                    param5.put("turma", dataMap2.getString("TURMA"));
                    param5.put("aluno", dadosTela.getString("ALUNO"));
                    param5.put("ano", dadosTela.getShort("ANO"));
                    param5.put("semestre", dadosTela.getByte("SEMESTRE"));

                    getRepositorio().buscaResultadoUnicoSql(sql5, param5);

                    // Under the "Manual" history-grade mode, aggregates are recomputed again for
                    // the student's class after the deletion.
                    if(opcoes.getGera_nota_hist().equals("Manual")){
                        servicoAvaliacao.calcularNotasAgregadasAluno(dadosTela.getShort("ANO"), dadosTela.getByte("SEMESTRE"), dataMap2.getString("DISCIPLINA"), dataMap2.getString("TURMA"), dadosTela.getString("ALUNO"));
                    }
                }     
            }
        }
    }

    /**
     * Copies a student's grades from one class, year and period to another student code in a
     * destination class, keeping the same year and period. A grade is copied only when its
     * discipline is in the destination grid (course, shift, curriculum, series) and its assessment
     * exists in the destination class for the origin year and period. Grades that fail either
     * check are skipped silently.
     */
    @Override
    public void copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma(String codAluno, String turmaOrigem, Short anoOrigem,
                                                               Byte periodoOrigem, String codAlunoNovo, String cursoDestino,
                                                               String turnoTurmaDestino, String curriculoDestino, String turmaDestino,
                                                               Short serieDestino){
        // The list covers every discipline the old student has under the origin class code,
        // because that query has no discipline filter.
        List<Ly_nota> listaNotasAntigas = listarNotasPorAlunoTurmaAnoPeriodo(codAluno, turmaOrigem, anoOrigem, periodoOrigem);

        for(Ly_nota notaAntiga : listaNotasAntigas){

            Ly_grade grade = servicoGradeDAO.obterGrade(cursoDestino, turnoTurmaDestino, curriculoDestino,
                    notaAntiga.getDisciplina(), serieDestino);

            // A grid record without a discipline counts as absent, the same as a null grid.
            if(Validacoes.ehNullOuVazio(grade) || Validacoes.ehNullOuVazio(grade.getDisciplina()))
                continue;

            Ly_provaId idProva = new Ly_provaId(notaAntiga.getDisciplina(), turmaDestino, anoOrigem, periodoOrigem, notaAntiga.getProva());
            Ly_prova prova = (Ly_prova) getRepositorio().buscarPorId(idProva, Ly_prova.class);

            if(Validacoes.ehNullOuVazio(prova) || Validacoes.ehNullOuVazio(prova.getProva()))
                continue;

            // putAll carries over concept, attendance, order, date and year and period. Only
            // student and class are replaced, and the insert goes through validarOperacao, which
            // requires the new student's enrolment in the destination class.
            Ly_nota notaNova = new Ly_nota();
            notaNova.putAll(notaAntiga);
            notaNova.setAluno(codAlunoNovo);
            notaNova.setTurma(turmaDestino);

            incluir(notaNova);
        }
    }

    /**
     * Finds absence entries (LY_COMP_LISTA joined to LY_LISTA_FREQ) whose class date falls in the
     * inclusive date range, then changes each one according to situacao. "Abono" turns "Falta"
     * into "Abonada". "Desfazer" turns "Abonada" back into "Falta". "Excluir" deletes the "Falta"
     * entries. Discipline and class are optional filters; student, year, semester, both dates and
     * the situation are required.
     */
    @Override
    public void abonarFaltas(String codAluno, 
                             Short ano, 
                             Byte semestre, 
                             String codDisciplina,
                             String codTurma, 
                             Date dataInicial, 
                             Date dataFinal, 
                             String situacao) {

        if(Validacoes.ehNullOuVazio(codAluno)) 
            throw new LyceumException("Fornecer o código do Aluno");

        if(Validacoes.ehNullOuVazio(ano)) 
            throw new LyceumException("Fornecer Ano do Período Letivo do Aluno");

        if(Validacoes.ehNullOuVazio(semestre)) 
            throw new LyceumException("Fornecer Semestre do Período Letivo da Aluno");

        if(Validacoes.ehNullOuVazio(dataInicial)) 
            throw new LyceumException("Fornecer a Data Inicial do Período");

        if(Validacoes.ehNullOuVazio(dataFinal)) 
            throw new LyceumException("Fornecer a Data Final do Período");

        // Equal dates are accepted and select a single day. Example: 10 to 10 keeps only lists
        // with DT_AULA on that day.
        if(dataInicial.after(dataFinal))
            throw new LyceumException("A data inicial não pode ser maior que a data final.");

        if(Validacoes.ehNullOuVazio(situacao)) 
            throw new LyceumException("Fornecer a Situação Abonada/Falta");


        // DISTINCT returns one row per attendance list for the student, so each update or delete
        // below targets one list entry.
        StringBuilder queryFaltas = new StringBuilder();
        queryFaltas.append( "SELECT DISTINCT B.ALUNO, B.ANO, B.SEMESTRE, B.DISCIPLINA, B.TURMA, B.LISTA "); 
        queryFaltas.append(" FROM LY_COMP_LISTA B, LY_LISTA_FREQ A ")
                   .append(" WHERE B.LISTA = A.LISTA ")
                   .append(" AND :dataInicial <= DT_AULA ") 
                   .append(" AND :dataFinal >= DT_AULA ")
                   .append(" AND B.OCORRENCIA =:ocorrencia "); 
        
        DataMap param = new DataMap();            

        param.put("dataInicial", dataInicial);
        param.put("dataFinal", dataFinal);

        // Student and year were already required above, so these two filters are always appended.
        // Discipline and class are added only when supplied, which widens the search to every
        // discipline or class otherwise.
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            queryFaltas.append(" AND B.ALUNO =:codAluno ");
            param.put("codAluno", codAluno);
        }

        if (!Validacoes.ehNullOuVazio(ano)) {
            queryFaltas.append(" AND A.ANO =:ano ");
            param.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(codAluno)) {
            queryFaltas.append(" AND A.SEMESTRE =:semestre ");
            param.put("semestre", semestre);
        }

        if (!Validacoes.ehNullOuVazio(codDisciplina)) {
            queryFaltas.append(" AND A.DISCIPLINA =:codDisciplina ");
            param.put("codDisciplina", codDisciplina);
        }

        if (!Validacoes.ehNullOuVazio(codTurma)) {
            queryFaltas.append(" AND A.TURMA =:codTurma ");
            param.put("codTurma", codTurma);
        }        
        
        // The occurrence searched for is the state being changed away from. Example: "Desfazer"
        // searches "Abonada" rows so they can be set back to "Falta".
        if (situacao.equals("Desfazer")){
            param.put("ocorrencia", "Abonada");
        }
        if (situacao.equals("Abono") || situacao.equals("Excluir")){
            param.put("ocorrencia", "Falta");
        }

        List<DataMap> faltas = getRepositorio().buscarSqlMap(queryFaltas.toString(), param);

        // An empty search aborts the operation before any change. The message differs only for
        // "Desfazer", since "Abono" and "Excluir" share the same wording.
        if (Validacoes.ehNullOuVazio(faltas)) {
            
            if (situacao.equals("Desfazer")){
                throw new LyceumException(
                    "Aluno com falta(s) ainda não abonada(s) ou desfeita(s) para a disciplina "+ codDisciplina +", turma "+ codTurma + " no período informado.");
            } else if (situacao.equals("Abono")) {
                throw new LyceumException(
                    "Aluno sem falta(s) para a disciplina "+ codDisciplina +", turma "+ codTurma + " no período informado.");
            } else {
                throw new LyceumException(
                    "Aluno sem falta(s) para a disciplina "+ codDisciplina +", turma "+ codTurma + " no período informado.");
            }
        }

        // Each matched row is changed using its own key values, including its discipline and
        // class, so a search without those filters still changes only the rows found.
        for(DataMap item : faltas) {        
            
            StringBuilder updateSQL = new StringBuilder();
            
            if (situacao.equals("Excluir")){
                updateSQL.append(" DELETE FROM LY_COMP_LISTA ");
                updateSQL.append(" WHERE ALUNO =:codAluno ");
                updateSQL.append(" AND ANO =:ano ");
                updateSQL.append(" AND SEMESTRE =:semestre ");
                updateSQL.append(" AND DISCIPLINA =:codDisciplina ");
                updateSQL.append(" AND TURMA =:codTurma ");
                updateSQL.append(" AND LISTA =:codLista ");                
            } else {
                updateSQL.append(" UPDATE LY_COMP_LISTA ");
                updateSQL.append(" SET OCORRENCIA = :abono ");
                updateSQL.append(" WHERE ALUNO =:codAluno ");
                updateSQL.append(" AND ANO =:ano ");
                updateSQL.append(" AND SEMESTRE =:semestre ");
                updateSQL.append(" AND DISCIPLINA =:codDisciplina ");
                updateSQL.append(" AND TURMA =:codTurma ");
                updateSQL.append(" AND LISTA =:codLista ");
            } 
            

            // A new parameter map is built for each row so that the search parameters, such as the
            // dates and occurrence, do not leak into the update statement.
            param = new DataMap();
            param.put("codAluno", item.getString("ALUNO"));
            param.put("ano", item.getShort("ANO"));
            param.put("semestre", item.getShort("SEMESTRE"));
            param.put("codDisciplina", item.getString("DISCIPLINA"));
            param.put("codTurma", item.getString("TURMA")); 
            // LISTA is read as a BigDecimal to match the numeric list column used in the key.
            param.put("codLista", item.getBigDecimal("LISTA"));

            // The "abono" value is set only for the two update situations. The "Excluir" statement
            // has no :abono placeholder, so it needs none.
            if (situacao.equals("Desfazer")){
                param.put("abono", "Falta");
            }
            if (situacao.equals("Abono")){
                param.put("abono", "Abonada");
            }

            getRepositorio().executaSQL(updateSQL.toString(), param);
        }

    }

}
