/*
 * Turns a student's pending course dispensations into transcript entries, and lists those
 * dispensations for display. confirmarDispensa drives the flow. It reads the student's curso from
 * ly_aluno and makes sure a Ly_hist_faculdade row exists for that student, institution and curso.
 * It then reads back that row's ordem, writes one Ly_histmatricula row per matching dispensation
 * with situation "Dispensado", and finally deletes the Ly_disciplinas_dispensadas record. Each
 * private helper runs one query or one write through getRepositorio(), each write is flushed
 * before the next step queries, and write failures are rethrown as LyceumException with a message
 * key naming the step that failed.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.rn.dao.ServicoDisciplinasDispensadasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadasId;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinasDispensadasDAO")
public class ServicoDisciplinasDispensadasDAOImpl extends ServicoDisciplinasDispensadasDAOBase implements ServicoDisciplinasDispensadasDAO {

    private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
    private ServicoCurso servicoCurso;

    @Autowired
    public void setServicoHistFaculdadeDAO(ServicoHistFaculdadeDAO servicoHistFaculdadeDAO) {
        this.servicoHistFaculdadeDAO = servicoHistFaculdadeDAO;
    }

    @Autowired
    public void setServicoCurso(ServicoCurso servicoCurso) {
        this.servicoCurso = servicoCurso;
    }

    /**
     * Left empty, so this override adds no checks of its own for any OperacaoDAO operation on
     * Ly_disciplinas_dispensadas.
     */
    @Override
    protected void validarOperacao(Ly_disciplinas_dispensadas entidadeVelha, Ly_disciplinas_dispensadas entidadeNova,
                                   OperacaoDAO operacao) {
    }

    /**
     * Returns the student's dispensations with the discipline, institution and student names
     * joined in as nomeDisciplina, nomeInstituicao and nomeAluno, ordered by discipline code. All
     * three joins are inner joins, so a dispensation whose discipline, student or institution row
     * is absent from its table is not returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Ly_disciplinas_dispensadas> listar(String aluno) {
        Validacoes.validarCampoObrigatorio(aluno, "aluno");
        String sql = "select dd.*, d.nome_compl as nomeDisciplina, i.nome_comp as nomeInstituicao, a.nome_compl as nomeAluno " +
                "from ly_disciplinas_dispensadas dd " +
                "inner join ly_disciplina d on dd.disciplina = d.disciplina " +
                "inner join ly_aluno a on a.aluno = dd.aluno " +
                "inner join ly_instituicao i on dd.instituicao = i.outra_faculdade " +
                "where dd.aluno = :aluno " +
                "order by dd.disciplina ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aluno", aluno);
        // buscarSQLDTO maps each row onto Ly_disciplinas_dispensadas; its raw List is cast here,
        // which is what the unchecked suppression covers.
        return (List<Ly_disciplinas_dispensadas>) getRepositorio().buscarSQLDTO(sql, params, Ly_disciplinas_dispensadas.class);
    }

    /**
     * The steps must run in this order. The faculty history row has to exist before its ordem can
     * be read, and the transcript rows have to be written before the dispensation is removed,
     * because inserirHistMatricula reads ano, periodo, nota_final and perc_presenca from it.
     * Example: student A, institution I, discipline D, curso C. If (A, I, C) has no history row,
     * one is inserted. Its ordem (say 3) is read, a "Dispensado" transcript row for D with ordem 3
     * is written, and then the (A, D) dispensation is deleted.
     */
    @Override
    public void confirmarDispensa(String aluno, String instituicao, String disciplina) {
        String curso = obterCursoAluno(aluno);
        // On later confirmations for the same student, institution and curso, the existing history
        // row is reused instead of inserting another.
        if (!existeOrdemHistoricoFaculdadeAluno(aluno, instituicao, curso)) {
            inserirHistFaculdade(aluno, instituicao, curso);
        }
        Short ordem = obtemOrdemHistoricoFaculdadeAluno(aluno, instituicao, curso);
        inserirHistMatricula(aluno, disciplina, curso, ordem);
        removerDisciplinasDispensadas(aluno, instituicao, disciplina);
    }

    /**
     * True when a Ly_hist_faculdade row matches the student, the institution (stored as
     * outra_faculdade) and the curso.
     */
    private Boolean existeOrdemHistoricoFaculdadeAluno(String aluno, String instituicao, String curso) {
        String sql = " select 1 from Ly_hist_faculdade " +
                " where aluno = :aluno " +
                " and outra_faculdade = :instituicao " +
                " and curso = :curso ";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);
        param.put("instituicao", instituicao);
        param.put("curso", curso);

        return getRepositorio().existeRegistroSql(sql, param);
    }

    /**
     * Reads ordem from the history row matching student, institution and curso; confirmarDispensa
     * calls this only after ensuring such a row exists.
     */
    private Short obtemOrdemHistoricoFaculdadeAluno(String aluno, String instituicao, String curso) {
        String sql = " select ordem from Ly_hist_faculdade " +
                " where aluno = :aluno " +
                " and outra_faculdade = :instituicao " +
                " and curso = :curso ";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);
        param.put("instituicao", instituicao);
        param.put("curso", curso);

        return getRepositorio().buscaResultadoUnicoSql(sql, param).getShort("ordem");
    }

    /**
     * Creates the faculty history row linking the student and curso to the outside institution,
     * with every other column null. Ordem is left null here and read back afterwards by
     * obtemOrdemHistoricoFaculdadeAluno, so the flush sends the insert before that select runs.
     * Any exception during insert or flush becomes a LyceumException whose message carries the
     * student code.
     */
    @Transactional
    private void inserirHistFaculdade(String aluno, String instituicao, String curso) {
        try {
            Ly_hist_faculdade instituicaoDoAlunoMap = new Ly_hist_faculdade();
            instituicaoDoAlunoMap.setAluno(aluno);
            instituicaoDoAlunoMap.setOrdem(null);
            instituicaoDoAlunoMap.setOutra_faculdade(instituicao);
            instituicaoDoAlunoMap.setCurso(curso);
            instituicaoDoAlunoMap.setNome_epoca_estudou(null);
            instituicaoDoAlunoMap.setNumero_ata(null);
            instituicaoDoAlunoMap.setData_ata(null);
            instituicaoDoAlunoMap.setModalidade(null);
            instituicaoDoAlunoMap.setLei_regente(null);
            instituicaoDoAlunoMap.setFl_field_01(null);
            instituicaoDoAlunoMap.setFl_field_02(null);
            instituicaoDoAlunoMap.setFl_field_03(null);
            instituicaoDoAlunoMap.setFl_field_04(null);
            instituicaoDoAlunoMap.setFl_field_05(null);
            instituicaoDoAlunoMap.setFl_field_06(null);
            instituicaoDoAlunoMap.setFl_field_07(null);
            instituicaoDoAlunoMap.setFl_field_08(null);
            instituicaoDoAlunoMap.setFl_field_09(null);
            instituicaoDoAlunoMap.setFl_field_10(null);

            getRepositorio().inserir(instituicaoDoAlunoMap);
            getRepositorio().flush();
        } catch (Exception e) {
            throw new LyceumException(Mensagem.get("ServicoDisciplinasDispensadasDAO.operacoesaluno.confirmar.dispensa.nao.cadastrado.historico.faculdade", aluno));
        }
    }

    /**
     * Writes one transcript row per dispensation row returned for the student and discipline; an
     * empty result writes nothing. Each row takes ano, semestre (from periodo), nota_final and
     * perc_presenca from the dispensation, plus the ordem of the faculty history row. It also sets
     * situation "Dispensado", zero horas_aula and creditos, and the Presencial presence level,
     * leaving the other columns null.
     */
    @Transactional
    private void inserirHistMatricula(String aluno, String disciplina, String curso, Short ordem) {
        try {
            List<DataMap> dadosDisciplinasDisp = obtemDadosDisciplinasDispensadas(aluno, disciplina);
            for (DataMap dispensa : dadosDisciplinasDisp) {
                Ly_histmatricula matriculaDoAlunoMap = new Ly_histmatricula();
                matriculaDoAlunoMap.setAluno(aluno);
                matriculaDoAlunoMap.setOrdem(ordem);
                matriculaDoAlunoMap.setAno(dispensa.getShort("ano"));
                matriculaDoAlunoMap.setSemestre(dispensa.getByte("periodo"));
                matriculaDoAlunoMap.setDisciplina(disciplina);
                matriculaDoAlunoMap.setTurma(null);
                matriculaDoAlunoMap.setSubturma1(null);
                matriculaDoAlunoMap.setSubturma2(null);
                matriculaDoAlunoMap.setDt_inicio(null);
                matriculaDoAlunoMap.setDt_fim(null);

                matriculaDoAlunoMap.setNota_final(dispensa.getString("nota_final"));
                matriculaDoAlunoMap.setNota_final_num(null);
                matriculaDoAlunoMap.setSituacao_hist("Dispensado");
                matriculaDoAlunoMap.setSit_detalhe(null);
                matriculaDoAlunoMap.setPerc_presenca(dispensa.getBigDecimal("perc_presenca"));
                matriculaDoAlunoMap.setHoras_aula(new BigDecimal(0));
                matriculaDoAlunoMap.setCreditos(new BigDecimal(0));
                matriculaDoAlunoMap.setNome_disc_orig(null);
                matriculaDoAlunoMap.setAulas_dadas(null);
                matriculaDoAlunoMap.setAulas_previstas(null);
                matriculaDoAlunoMap.setObservacao(null);
                matriculaDoAlunoMap.setLanc_deb(null);
                matriculaDoAlunoMap.setNum_chamada(null);
                // The presence level is stored as the text that the enum constant's toString
                // gives.
                matriculaDoAlunoMap.setNivel_presenca(NivelPresenca.Presencial.toString());
                matriculaDoAlunoMap.setCobranca_sep(null);
                matriculaDoAlunoMap.setDt_ultalt(null);
                matriculaDoAlunoMap.setDt_matricula(null);
                matriculaDoAlunoMap.setSerie(null);
                matriculaDoAlunoMap.setGrupo_eletiva(null);

                // Each row is flushed inside the loop; an exception here or in the lookup above is
                // rethrown as a LyceumException naming the student.
                getRepositorio().inserir(matriculaDoAlunoMap);
                getRepositorio().flush();
            }
        } catch (Exception e) {
            throw new LyceumException(Mensagem.get("ServicoDisciplinasDispensadasDAO.operacoesaluno.confirmar.dispensa.nao.cadastrado.historico.matricula", aluno));
        }
    }

    /**
     * Loads the dispensation by its id of student and discipline, deletes it and flushes. A
     * failure in the lookup, removal or flush surfaces as a LyceumException naming the student.
     */
    @Transactional
    private void removerDisciplinasDispensadas(String aluno, String instituicao, String disciplina) {
        try {
            Ly_disciplinas_dispensadasId disciplinasDispensadasID = new Ly_disciplinas_dispensadasId();
            disciplinasDispensadasID.setAluno(aluno);
            disciplinasDispensadasID.setDisciplina(disciplina);

            Ly_disciplinas_dispensadas disciplinasDispensadas = (Ly_disciplinas_dispensadas) getRepositorio().buscarPorId(disciplinasDispensadasID, Ly_disciplinas_dispensadas.class);

            getRepositorio().remover(disciplinasDispensadas);
            getRepositorio().flush();
        } catch (Exception e) {
            throw new LyceumException(Mensagem.get("ServicoDisciplinasDispensadasDAO.operacoesaluno.confirmar.dispensa.disciplinas.confirmadas", aluno));
        }
    }

    /**
     * Returns ano, periodo, nota_final and perc_presenca for the student's dispensations of one
     * discipline, as DataMaps keyed by those column names, which inserirHistMatricula reads back
     * by the same names.
     */
    private List<DataMap> obtemDadosDisciplinasDispensadas(String aluno, String disciplina) {
        String sql = " select ano, periodo, nota_final, perc_presenca from Ly_disciplinas_dispensadas " +
                " where aluno = :aluno " +
                " and disciplina = :disciplina ";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);
        param.put("disciplina", disciplina);
        List<DataMap> disciplinas = new ArrayList<>();
        disciplinas = getRepositorio().buscarSqlMap(sql, param);

        return disciplinas;
    }

    /**
     * Reads the student's curso from ly_aluno. That curso keys the faculty history row found or
     * created during confirmation and is passed on to the transcript insert.
     */
    private String obterCursoAluno(String aluno) {
        String sql = "select curso from ly_aluno where aluno = :aluno ";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);

        return getRepositorio().buscaResultadoUnicoSql(sql, param).getString("curso");
    }
}
