/*
 * Decides whether a student may enroll online, and which enrollment changes they may then make.
 * verificarPermissaoParaMatricula runs its checks in a fixed order: effective enrollment, active
 * status, enrollment window and blocks. Each check stops the flow with a LyceumException, except
 * the block stage, which gathers the messages of its five sub-checks into one exception.
 * existemPendenciasFinanceirasMatricula picks one of two stored procedures by enrollment type and
 * returns an "inadimplente"/"msg" map. checarOperacoesPermitidas turns configuration and context
 * into include/remove/change-class flags, and verificaPermissaoCancelamento refuses to cancel a
 * current-series curricular subject when the curriculum forbids cancellation.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.storedprocedures.A_bloqueia_aluno_matricula;
import techne.lyceum.data.storedprocedures.S_matrsituacaofinanok;
import techne.lyceum.data.storedprocedures.S_presituacaofinanok;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.OperacoesMatriculaOnlineTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPermissaoMatricula")
public class ServicoPermissaoMatriculaImpl implements ServicoPermissaoMatricula {

    /**
     * Runs every native SQL query and stored procedure in this class within the caller's
     * transaction.
     */
    @Autowired
    private Repositorio repositorio;
    @Autowired
    private ServicoEvento servicoEvento;
    @Autowired
    private ServicoPeriodoCursosDAO servicoPeriodoCursosDAO;
    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;
    @Autowired
    private ServicoOpcoesParcelaCobrancaDAO servicoOpcoesParcelaCobrancaDAO;

    @Override
    @Transactional(noRollbackFor = LyceumException.class)
    public void verificarPermissaoParaMatricula(ConfigMatricula configMatricula, ContextoTD contexto) {

        // A null configuration is rejected before any of its getters are called.
        if (configMatricula == null) {
            throw new LyceumException("Não existem configurações de matrícula cadastradas.");
        }

        verificarSeAlunoJaPossuiMatriculaEfetivada(contexto.getAluno(), configMatricula);
        verificarSeAlunoEstaAtivo(contexto.getAluno());
        verificarEventoDePeriodoAlteracaoMatricula(configMatricula, contexto);
        verificarSeMatriculaEstaBloqueada(contexto, configMatricula);
    }

    /**
     * Runs only when bloqueia_matr_efetivadas is true. Any ly_matricula row for the student in the
     * configured year, and in the semester too if one is set, blocks the enrollment.
     */
    private void verificarSeAlunoJaPossuiMatriculaEfetivada(String aluno, ConfigMatricula configMatricula) {

        if (Formatador.stringToBoolean(configMatricula.getBloqueia_matr_efetivadas())) {

            StringBuilder sql = new StringBuilder("select 1 from ly_matricula WHERE  aluno = :aluno  AND ano = :ano ");

            DataMap parametros = new DataMap();
            parametros.put("aluno", aluno);
            parametros.put("ano", configMatricula.getAnoShort());

            // The period is optional. When it is empty, no semester filter is added, so a matching
            // row in any semester of the year blocks the enrollment.
            if (!Validacoes.ehNullOuVazio(configMatricula.getPeriodo())) {
                sql.append(" AND semestre = :periodo");
                parametros.put("periodo", configMatricula.getPeriodoByte());
            }

            if (repositorio.existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException("Matrícula bloqueada pois aluno já possui matrículas efetivadas para o ano/período.");
            }
        }
    }

    /**
     * The student passes only if a ly_aluno row exists with SIT_ALUNO equal to
     * SituacaoAluno.Ativo. An unknown student code also fails here.
     */
    private void verificarSeAlunoEstaAtivo(String aluno) {

        StringBuilder sql = new StringBuilder("select 1 from ly_aluno"
                + " WHERE  aluno = :aluno "
                + " AND SIT_ALUNO = :situacao ");
        DataMap parametros = new DataMap();
        parametros.put("aluno", aluno);
        parametros.put("situacao", SituacaoAluno.Ativo);

        if (!repositorio.existeRegistroSql(sql.toString(), parametros)) {
            throw new LyceumException("Matrícula bloqueada pois aluno não está ativo.");
        }
    }

    /**
     * The enrollment date is checked against three sources in order of precedence. First comes a
     * configured event, Evento3 for "Pré-Matrícula" and Evento9 otherwise. If there is no event,
     * the course's ly_periodo_cursos dates are used. If the course has no row or no dates, the
     * configuration's dtinicio/dtfim window applies.
     */
    private void verificarEventoDePeriodoAlteracaoMatricula(ConfigMatricula configMatricula, ContextoTD contexto) {
        boolean existeEvento = false;
        boolean validaEvento = false;
        // The student's course selects both the event and the course period row.
        String cursoAluno = servicoAlunoDAO.obterAluno(contexto.getAluno()).getCurso();
        DataMap verificaEvento = null;

        if ("Pré-Matrícula".equals(configMatricula.getTipomatricula())) {
            verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento3, cursoAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), TipoFiltro.SemFiltro, null, null, null, null, null);
        } else {
            verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento9, cursoAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), TipoFiltro.SemFiltro, null, null, null, null, null);
        }

        // Both flags come from the map that verificaExisteEvento returns. When an event exists,
        // only validaEvento decides, and the date checks below are skipped.
        existeEvento = verificaEvento.getBoolean("existeEvento");
        validaEvento = verificaEvento.getBoolean("validaEvento");

//		Verifica se a matrícula está dentro do período de matrícula.	
        if (existeEvento) {
            if (!validaEvento) {
                throw new LyceumException(MensagemLyceum.get("aonline.matricula.periodo.alteracao.matricula.invalido"));
            }
        } else {
            // Fallback used only when no event is configured for the course, year and period.
            Ly_periodo_cursos periodoCursos = servicoPeriodoCursosDAO.obter(cursoAluno);

            // Taken when the course row has at least one bound. A missing bound leaves that side
            // open. For example, with only dt_matricula_fim set, any date up to and including it
            // passes. Since before/after are strict, a date equal to either bound is accepted.
            if (periodoCursos != null && (periodoCursos == null || periodoCursos.getDt_matricula_inicio() != null || periodoCursos.getDt_matricula_fim() != null)) {
                if ((periodoCursos.getDt_matricula_inicio() != null && contexto.getDtMatricula().before(periodoCursos.getDt_matricula_inicio()))
                        || (periodoCursos.getDt_matricula_fim() != null && contexto.getDtMatricula().after(periodoCursos.getDt_matricula_fim()))) {
                    throw new LyceumException("Matrícula fora do período.");
                }
            } else if (contexto.getDtMatricula().before(configMatricula.getDtinicio()) || contexto.getDtMatricula().after(configMatricula.getDtfim())) {
                throw new LyceumException("Matrícula fora do período.");
            }
        }
    }

    /**
     * Each sub-check sits in its own try, so one failure does not hide the others and the student
     * sees every reason at once. For example, a library debt plus a locked semester yields one
     * exception that carries two messages. Only LyceumException is caught, so other errors end the
     * whole check immediately.
     */
    private void verificarSeMatriculaEstaBloqueada(ContextoTD contexto, ConfigMatricula configMatricula) {

        List<String> mensagensBloqueio = new ArrayList<String>();

        try {
            verificarDebitosNaBiblioteca(contexto.getAluno(), configMatricula);
        } catch (LyceumException e) {
            mensagensBloqueio.add(e.getMessage());
        }

        try {
            verificarTrancamentoDoSemestre(contexto, configMatricula);
        } catch (LyceumException e) {
            mensagensBloqueio.add(e.getMessage());
        }

        try {
            verificarAlunoBloqueadoParaMatriculaWeb(contexto.getAluno(), configMatricula);
        } catch (LyceumException e) {
            mensagensBloqueio.add(e.getMessage());
        }

        try {
            // Loaded inside the try because the document check needs the full record, including
            // ingress year, semester and course.
            Ly_aluno aluno = servicoAlunoDAO.obterAluno(contexto.getAluno());
            verificarDocumentosEntregues(aluno, configMatricula);
        } catch (LyceumException e) {
            mensagensBloqueio.add(e.getMessage());
        }

        try {
            verificarSituacaoFinanceiraDoAluno(configMatricula, contexto);
        } catch (LyceumException e) {
            mensagensBloqueio.add(e.getMessage());
        }

        if (!mensagensBloqueio.isEmpty()) {
            // Uses the list form of LyceumException so that all collected reasons reach the caller
            // together.
            throw new LyceumException(mensagensBloqueio);
        }
    }

    /**
     * Runs only when ver_div_biblio is set. It reads divida_biblio of the person linked to the
     * student. With no row there is no block.
     */
    private void verificarDebitosNaBiblioteca(String aluno, ConfigMatricula configMatricula) {
        if (Formatador.stringToBoolean(configMatricula.getVer_div_biblio())) {

            String sql = " select divida_biblio PE_BIB from ly_pessoa p, ly_Aluno a "
                    + " where p.pessoa = a.pessoa and a.aluno = :codAluno ";

            DataMap parametros = new DataMap();
            parametros.put("codAluno", aluno);
            DataMap rsDiv = repositorio.buscaResultadoUnicoSql(sql, parametros);

            // The column value goes through Formatador.formataBoolean. Only a value that helper
            // treats as true raises the library block.
            if ((rsDiv != null) && (Formatador.formataBoolean(rsDiv.getString("PE_BIB")))) {
                throw new LyceumException("Aluno com pendência na biblioteca.");
            }

        }
    }

    /**
     * Applies only when tipomatricula is exactly "Matrícula". A vw_tranc_aluno row for the
     * configured year, and for the semester when one is set, blocks enrollment.
     */
    private void verificarTrancamentoDoSemestre(ContextoTD contexto, ConfigMatricula configMatricula) {
        if (configMatricula.getTipomatricula().equals("Matrícula")) {
            StringBuilder sql = new StringBuilder();
            DataMap parametros = new DataMap();
            sql.append("select aluno from vw_tranc_aluno where aluno = :codAluno and ano_tranc = :ano ");

            parametros.put("codAluno", contexto.getAluno());
            parametros.put("ano", configMatricula.getAnoShort());

            if (!Validacoes.ehNullOuVazio(configMatricula.getPeriodo())) {
                sql.append("and sem_tranc = :periodo ");
                parametros.put("periodo", configMatricula.getPeriodoByte());
            }

            if (repositorio.existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException("Aluno possui trancamento para o período.");
            }
        }
    }

    /**
     * First calls the A_bloqueia_aluno_matricula procedure with the student, year and semester. It
     * then reads LY_ALUNO_BLOQ_MATRWEB by student alone, with no year filter. Any row found puts
     * its motivo into the message.
     */
    private void verificarAlunoBloqueadoParaMatriculaWeb(String aluno, ConfigMatricula configMatricula) {

        A_bloqueia_aluno_matricula.Params parsEP = new A_bloqueia_aluno_matricula.Params();

        parsEP.setP_aluno(aluno);
        // Year and semester are converted to BigDecimal when present and passed as null otherwise.
        parsEP.setP_ano(!Validacoes.ehNullOuVazioOuNullString(configMatricula.getAno()) ? new BigDecimal(configMatricula.getAno()) : null);
        parsEP.setP_semestre(!Validacoes.ehNullOuVazio(configMatricula.getPeriodo()) ? new BigDecimal(configMatricula.getPeriodo()) : null);

        A_bloqueia_aluno_matricula.execute(repositorio, parsEP);

        String sql = "select motivo from LY_ALUNO_BLOQ_MATRWEB where aluno = :codAluno ";

        DataMap parametros = new DataMap();
        parametros.put("codAluno", aluno);
        DataMap rsBloqueioWeb = repositorio.buscaResultadoUnicoSql(sql, parametros);
        if (rsBloqueioWeb != null) {

            String motivoBloq = rsBloqueioWeb.getString("motivo");
            throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.aluno.bloqueado.para.matricula.web", motivoBloq));
        }
    }

    /**
     * Document checking is turned on in two ways. One is a pre-enrollment with a period set, where
     * the configured semester or year differs from the student's ingress semester or year. The
     * other is the ver_documentos flag. Example: config period 2, sem_ingresso 1, type
     * "Pré-Matrícula" gives verDoc = true even with ver_documentos off.
     */
    public void verificarDocumentosEntregues(Ly_aluno aluno, ConfigMatricula configMatricula) {

        boolean verDoc = false;
        // Both compareTo calls are made on the configuration values against the student's ingress
        // fields.
        if ((!Validacoes.ehNullOuVazio(configMatricula.getPeriodo()))
                && ((configMatricula.getPeriodoByte().compareTo(aluno.getSem_ingresso()) != 0) || ((configMatricula.getAnoShort().compareTo(aluno.getAno_ingresso()) != 0)))
                && (configMatricula.getTipomatricula().equals("Pré-Matrícula"))) {
            verDoc = true;
        }
        if (Formatador.stringToBoolean(configMatricula.getVer_documentos())) {
            verDoc = true;
        }

        if (verDoc) {

            // The UNION joins four cases. Two are blocking documents delivered with a blocking
            // status and blocking documents never delivered, for documents without a course
            // restriction. The other two are the same pair for documents restricted to the
            // student's course. A document must have BLOQUEIA_PRE_MATR = 'S', and a delivered one
            // also needs its status's flag 'S'. UNION removes duplicate rows.
            StringBuilder sql = new StringBuilder(
                    "select di.doc, di.nome,di.bloqueia_pre_matr ");
            sql.append("  from LY_DOCUMENTOS_INGRESSO di ").append("  inner join LY_ALUNO_DOC_INGRESSO adi on di.doc=adi.doc ").
                    append("  inner join ly_status_doc_ingresso sdi on adi.status = sdi.status_doc ").append("  LEFT OUTER JOIN ly_doc_restrito_curso drc ").
                    append("    ON di.doc = drc.doc ").
                    append("   where aluno = :codAluno ").
                    append("  and drc.doc IS NULL ").
                    append("  and sdi.BLOQUEIA_PRE_MATR = 'S' ").
                    append("  and di.BLOQUEIA_PRE_MATR = 'S' ").append("union ").
                    append("  select di.doc, di.nome,di.bloqueia_pre_matr ").
                    append("  from LY_DOCUMENTOS_INGRESSO di ").append("  LEFT OUTER JOIN ly_doc_restrito_curso drc ON di.doc = drc.doc ").
                    append("  where not exists (select 1 from LY_ALUNO_DOC_INGRESSO adi").
                    append("             where di.doc = adi.doc and adi.aluno = :codAluno) ").
                    append("   and di.BLOQUEIA_PRE_MATR = 'S' ").append("   and drc.doc IS NULL ").append("union ").
                    append("  select di.doc, di.nome,di.bloqueia_pre_matr ").append("  from LY_DOCUMENTOS_INGRESSO di ").append("  inner join LY_ALUNO_DOC_INGRESSO adi on di.doc=adi.doc ").append("  inner join ly_status_doc_ingresso sdi on adi.status = sdi.status_doc ").append("  LEFT OUTER JOIN ly_doc_restrito_curso drc ").append("    ON di.doc = drc.doc ").append("  where aluno = :codAluno ").append("  AND drc.curso = :codCurso ").append("  and sdi.BLOQUEIA_PRE_MATR = 'S' ").append("  and di.BLOQUEIA_PRE_MATR = 'S' ").append("union ").append("  select di.doc, di.nome,di.bloqueia_pre_matr ").append("  from LY_DOCUMENTOS_INGRESSO di ").append("  LEFT OUTER JOIN ly_doc_restrito_curso drc ON di.doc = drc.doc ").append("  where not exists (select 1 from LY_ALUNO_DOC_INGRESSO adi").append("              where di.doc=adi.doc and adi.aluno = :codAluno) ").append("   and di.BLOQUEIA_PRE_MATR = 'S' ").append("   AND drc.curso = :codCurso ");


            DataMap params = new DataMap();
            params.put("codAluno", aluno.getAluno());
            params.put("codCurso", aluno.getCurso());

            List<DataMap> listaDocsPendentes = repositorio.buscarSqlMap(sql.toString(), params);

            // Each pending document gets a number counting up from 1, after a leading "</br>". One
            // row with doc "D1" and nome "X" gives "</br>1 - D1 - X". When nome is null, only "1 -
            // D1" is appended.
            Integer contador = 1;
            if ((listaDocsPendentes != null) && (!listaDocsPendentes.isEmpty())) {

                StringBuilder sListaDocumentos = new StringBuilder();
                sListaDocumentos.append("</br>");
                for (DataMap m : listaDocsPendentes) {
                    sListaDocumentos.append(contador.toString() + " - " + m.getString("doc") + ((m.get("nome") != null) ? " - " + m.getString("nome") : ""));
                    contador++;
                }
                throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.aluno.nao.entregou.todos.documentos.necessarios", sListaDocumentos.toString()));
            }

        }
    }

    /**
     * Checks only that configuration flag and the inadimplente value already placed in the
     * context. A configured message after acceptance takes priority over the default text.
     */
    private void verificarSituacaoFinanceiraDoAluno(ConfigMatricula configMatricula, ContextoTD contexto) {
        //	Verifica pendência financeira caso esteja configurado para tal.	
        if (Formatador.stringToBoolean(configMatricula.getVer_financeiro()) && contexto.getInadimplente()) {
            if (!Validacoes.ehNullOuVazio(configMatricula.getMensagem_pos_aceite_inadimp())) {
                throw new LyceumException(configMatricula.getMensagem_pos_aceite_inadimp());
            }
            throw new LyceumException("Não é possível realizar a matrícula pois existem pendências financeiras. Procure a secretaria.");
        }
    }

    @Override
    @Transactional
    public DataMap existemPendenciasFinanceirasMatricula(String aluno, String tipoMatricula) {
        // Both arguments are required and are validated before any procedure runs.
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula");
        DataMap retorno = new DataMap();

        // Default result is "not in debt", with a null message.
        retorno.put("inadimplente", false);
        retorno.put("msg", null);

        // The comparison ignores case. Any type other than pre-enrollment goes to the enrollment
        // procedure.
        if (tipoMatricula.equalsIgnoreCase("Pré-Matrícula")) {
            S_presituacaofinanok.Params situacao = new S_presituacaofinanok.Params();
            situacao.setP_aluno(aluno);
            // Both procedures receive "N" for this parameter.
            situacao.setPverificasoprimparcprematr("N");
            S_presituacaofinanok.execute(repositorio, situacao);

            // Only a non-null result other than "S" marks the student as in debt, using the
            // procedure's error message. A null result counts as no debt.
            if (situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")) {
                retorno.put("inadimplente", true);
                retorno.put("msg", situacao.getP_msg_erro());
            } else {
                retorno.put("inadimplente", false);
                retorno.put("msg", null);
            }
        } else {
            S_matrsituacaofinanok.Params situacao = new S_matrsituacaofinanok.Params();
            situacao.setP_aluno(aluno);
            situacao.setPverificasoprimparcprematr("N");
            S_matrsituacaofinanok.execute(repositorio, situacao);

            if (situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")) {
                retorno.put("inadimplente", true);
                retorno.put("msg", situacao.getP_msg_erro());
            } else {
                retorno.put("inadimplente", false);
                retorno.put("msg", null);
            }
        }
        return retorno;
    }

    @Override
    public OperacoesMatriculaOnlineTD checarOperacoesPermitidas(ContextoTD contextoNovo, ConfigMatricula configMatricula) {
        OperacoesMatriculaOnlineTD operacoes = new OperacoesMatriculaOnlineTD();
        boolean podeEditarDisciplinas = true;
        if (configMatricula.getBloqueia_alu_reg() && contextoNovo.getAlunoEhRegular()) {
            podeEditarDisciplinas = false;
        }
        
        if (contextoNovo.getMatrAceita()) {
        	podeEditarDisciplinas = false;
        }
        
        if (Formatador.stringToBoolean(configMatricula.getPermite_insercao()) && podeEditarDisciplinas) {
            operacoes.setIncluirDisciplina(true);
        }

        if (Formatador.stringToBoolean(configMatricula.getPermite_remocao()) && podeEditarDisciplinas) {
            operacoes.setExcluirDisciplina(true);
        }

        if (Formatador.stringToBoolean(configMatricula.getPermite_alteracao()) && podeEditarDisciplinas && !configMatricula.getPre_matricula_preferencial()) {
            operacoes.setTrocarTurma(true);
        }

        // Runs last so that debt overrides every earlier grant. Example: permite_insercao "S", a
        // student in debt, altera_matr_com_divida "N" gives incluirDisciplina false.
        if (contextoNovo.isAlunoTemDivida() && !Formatador.stringToBoolean(configMatricula.getAltera_matr_com_divida())) {
            operacoes.setExcluirDisciplina(false);
            operacoes.setIncluirDisciplina(false);
            operacoes.setTrocarTurma(false);
        }

        return operacoes;
    }
    
    @Override
    public void verificaPermissaoCancelamento(String curso, String turno, String curriculo, Short serie, String aluno, String disciplina) {
        String permissaoCancelamento = null;
        Boolean permiteCancelamento = verificaSePermiteCancelamento(curso, turno, curriculo);
        if (!permiteCancelamento) {
            Boolean disciplinaPertenceSerieAtual = verificaSeDisciplinaPertenceSerieCursada(curso, turno, curriculo, serie, disciplina, aluno);
            if (disciplinaPertenceSerieAtual) {
                throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.verifica.disciplina.eh.cursada.na.serie.atual", disciplina));
            }
        }
    }

    /**
     * Reads PERMITE_CANCELAMENTO from VW_CURRICULO as a Character. Only 'S' allows cancellation,
     * and with no matching row the answer is false.
     */
    private Boolean verificaSePermiteCancelamento(String curso, String turno, String curriculo) {

        Boolean permiteCancelamento = false;

        DataMap parametros = new DataMap();
        parametros.put("curso", curso);
        parametros.put("turno", turno);
        parametros.put("curriculo", curriculo);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT PERMITE_CANCELAMENTO AS permite_cancelamento ");
        consultaSQL.append(" FROM VW_CURRICULO ");
        consultaSQL.append(" WHERE CURSO = :curso ");
        consultaSQL.append("    AND TURNO = :turno ");
        consultaSQL.append("    AND CURRICULO = :curriculo ");

        Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);

        if (retorno != null) {
            Character permite = (Character) retorno;
            permiteCancelamento = permite.equals('S') ? true : false;
        } else {
            permiteCancelamento = false;
        }
        return permiteCancelamento;

    }

    /**
     * True when the subject appears in LY_GRADE at SERIE_IDEAL equal to serie for this course,
     * shift and curriculum. The student must also have a LY_MATRICULA row for it whose situation
     * detail maps to SIT_LYCEUM 'Curricular'. Any returned first field counts as a match.
     */
    private Boolean verificaSeDisciplinaPertenceSerieCursada(String curso, String turno, String curriculo, Short serie, String disciplina, String aluno) {

        Boolean disciplinaPertenceSerieCursada = false;

        DataMap parametros = new DataMap();
        parametros.put("curso", curso);
        parametros.put("turno", turno);
        parametros.put("curriculo", curriculo);
        parametros.put("serie", serie);
        parametros.put("aluno", aluno);
        parametros.put("disciplina", disciplina);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT gr.DISCIPLINA ");
        consultaSQL.append(" FROM LY_GRADE gr ");
        consultaSQL.append(" WHERE gr.CURSO = :curso ");
        consultaSQL.append("    AND gr.TURNO = :turno ");
        consultaSQL.append("    AND gr.CURRICULO = :curriculo ");
        consultaSQL.append("    AND gr.SERIE_IDEAL = :serie ");
        consultaSQL.append("    AND gr.DISCIPLINA = :disciplina ");
        consultaSQL.append("    AND gr.DISCIPLINA IN ( ");
        consultaSQL.append("      SELECT m.DISCIPLINA ");
        consultaSQL.append("      FROM LY_MATRICULA m ");
        consultaSQL.append("      WHERE m.ALUNO = :aluno ");
        consultaSQL.append("        AND m.SIT_DETALHE IN ( ");
        consultaSQL.append("          SELECT sdm.SIT_DETALHE ");
        consultaSQL.append("          FROM LY_SIT_DETALHE_MATRICULA sdm ");
        consultaSQL.append("          WHERE sdm.SIT_LYCEUM = 'Curricular' ");
        consultaSQL.append("        ) ");
        consultaSQL.append("    ) ");

        Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
        disciplinaPertenceSerieCursada = (retorno != null) ? true : false;

        return disciplinaPertenceSerieCursada;

    }

}
