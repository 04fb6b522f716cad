package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean registered as "servicoTurmaDAO" that runs class (turma) queries through the
 * repository inherited from ServicoTurmaDAOBase.
 */
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

    
    /**
     * Checks every table that refers to a class by its key of year, period, subject and class
     * code. Each association found adds a message to one LyceumException.
     */
    private void validaRemocaoTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {

        // Every check below only adds messages, so all blocking associations are reported together
        // rather than stopping at the first one.
        LyceumException lyceumException = new LyceumException();

        // The named parameters are "ano", "semestre", "disciplina" and "turma", whatever the
        // column is called in each entity. The period argument is bound as "semestre".
        Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
        parsChaveUnicaTurma.put("ano", ano);
        parsChaveUnicaTurma.put("semestre", periodo);
        parsChaveUnicaTurma.put("disciplina", codDisciplina);
        parsChaveUnicaTurma.put("turma", codTurma);

        //verificar se existe horario de aula associado
        Boolean existeHorarioAssociado = getRepositorio().existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeHorarioAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.horario.aula"));
        }

        //verificar se existe lista de frequencia associada
        Long codListaFrequenciaAssociada = (Long) getRepositorio().buscarPrimeiroCampo("SELECT lf.lista FROM ListaFrequencia lf WHERE lf.ano = :ano AND lf.semestre = :semestre AND lf.disciplina = :disciplina AND lf.turmaCod = :turma ", parsChaveUnicaTurma);
        if (codListaFrequenciaAssociada != null) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.lista.frequencia", codListaFrequenciaAssociada));
        }

        //verificar se existe imagem da turma associada
        Long codImagemAssociada = (Long) getRepositorio().buscarPrimeiroCampo("SELECT i.id.imagem FROM Imagem i WHERE i.id.ano = :ano AND i.id.semestre = :semestre AND i.id.disciplina = :disciplina AND i.id.turma = :turma ", parsChaveUnicaTurma);
        if (codImagemAssociada != null) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.imagem", codImagemAssociada));
        }

        //verificar se existe pre matricula associada
        String codAlunoPreMatriculaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT pm.aluno FROM PreMatricula pm WHERE pm.ano = :ano AND pm.semestre = :semestre AND pm.disciplina = :disciplina AND pm.turma = :turma ", parsChaveUnicaTurma);
        // A null or empty student code counts as no pre-enrollment.
        if (!Validacoes.ehNullOuVazio(codAlunoPreMatriculaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.pre.matricula", codAlunoPreMatriculaAssociada));
        }

        //verificar se existe matricula associada
        String codAlunoMatriculaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT m.id.aluno FROM Matricula m WHERE m.id.ano = :ano AND m.id.semestre = :semestre AND m.id.disciplina = :disciplina AND m.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codAlunoMatriculaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.matricula", codAlunoMatriculaAssociada));
        }

        //verificar se existe prova associada
        String codProvaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT p.id.prova FROM Prova p WHERE p.id.ano = :ano AND p.id.semestre = :semestre AND p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codProvaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.prova", codProvaAssociada));
        }

        //verificar se existe frequencia associada
        String codFrequenciaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT f.id.freq FROM Frequencia f WHERE f.id.ano = :ano AND f.id.periodo = :semestre AND f.id.disciplina = :disciplina AND f.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codFrequenciaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.frequencia", codFrequenciaAssociada));
        }

        //verificar se existe agenda da turma associada
        DataMap agendaMapAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.turma.id.ano = :ano AND a.turma.id.semestre = :semestre AND a.turma.id.disciplina = :disciplina AND a.turma.id.turma = :turma ", parsChaveUnicaTurma);
        // An empty map is treated the same as no agenda row.
        if (agendaMapAssociada != null && !agendaMapAssociada.isEmpty()) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.agenda", agendaMapAssociada.get("agenda"), agendaMapAssociada.get("data")));
        }

        //verificar se existe grade horaria associada
        DataMap gradeHorariaAssociada = getRepositorio().buscarResultadoUnicoMap("SELECT gt.id.ano as ano, gt.id.semestre as semestre, gs.serie.id.codCurso as codCurso, gs.serie.id.codTurno as codTurno, gs.serie.id.codCurriculo as codCurriculo, gs.grade as grade FROM GradeSerie gs, GradeTurma gt WHERE gs.gradeId = gt.id.gradeId AND gt.id.ano = :ano AND gt.id.semestre = :semestre AND gt.id.disciplina = :disciplina AND gt.id.turma = :turma ", parsChaveUnicaTurma);
        if (gradeHorariaAssociada != null && !gradeHorariaAssociada.isEmpty()) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.grade.horaria", gradeHorariaAssociada.get("ano"), gradeHorariaAssociada.get("semestre"), gradeHorariaAssociada.get("codCurso"), gradeHorariaAssociada.get("codTurno"), gradeHorariaAssociada.get("codCurriculo"), gradeHorariaAssociada.get("grade")));
        }

        //verificar se existe aluno na lista de falta diaria associada
        String codAlunoListaFaltaDiariaAssociada = (String) getRepositorio().buscarPrimeiroCampo("SELECT pfd.id.aluno FROM PalmFaltadiaria pfd WHERE pfd.id.ano = :ano AND pfd.id.semestre = :semestre AND pfd.id.disciplina = :disciplina AND pfd.id.turma = :turma ", parsChaveUnicaTurma);
        if (!Validacoes.ehNullOuVazio(codAlunoListaFaltaDiariaAssociada)) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.aluno.lista.falta.diaria", codAlunoListaFaltaDiariaAssociada));
        }

        //verificar se existe Plano Didatico Pedagogico Resumo por Turma associado
        Boolean existePlanoPedagogicoResumoTurmaAssociado = getRepositorio().existeRegistro("SELECT 1 FROM PlanoDidaticoPedagogicoResumoTurma pdprt WHERE pdprt.id.ano = :ano AND pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND pdprt.id.turma = :turma ", parsChaveUnicaTurma);
        if (existePlanoPedagogicoResumoTurmaAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.plano.pedagogico.resumo.turma"));
        }

        //verificar se existe unidades associadas ao assistente de ensino
        Boolean existeUnidadeFisicaAssistenteEnsinoAssociada = getRepositorio().existeRegistro("SELECT 1 FROM AuxturmaUnidade au WHERE au.id.ano = :ano AND au.id.semestre = :semestre AND au.id.disciplina = :disciplina AND au.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeUnidadeFisicaAssistenteEnsinoAssociada) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.unidade.fisica.de.assistente.ensino"));
        }

        //verificar se existe assistente de ensino associado
        Boolean existeAssistenteEnsinoAssociado = getRepositorio().existeRegistro("SELECT 1 FROM AuxiliarTurma a WHERE a.id.ano = :ano AND a.id.semestre = :semestre AND a.id.disciplina = :disciplina AND a.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeAssistenteEnsinoAssociado) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.assistente.ensino"));
        }

        //verificar se existem dados da turma no historico de alteracao de matricula
        Boolean existemDadosTurmaHistoricoAlteracaoMatricula = getRepositorio().existeRegistro("SELECT 1 FROM AltMatricula am WHERE am.id.ano = :ano AND am.id.semestre = :semestre AND am.id.disciplina = :disciplina AND am.id.turma = :turma ", parsChaveUnicaTurma);
        if (existemDadosTurmaHistoricoAlteracaoMatricula) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existem.dados.da.turma.no.historico.de.alteracao.de.matricula"));
        }

        //verificar se existe associacao de credito.
        Boolean existeAssociacaoCredito = getRepositorio().existeRegistro("SELECT 1 FROM TurmaDocenteCred tdc WHERE tdc.id.ano = :ano AND tdc.id.periodo = :semestre AND tdc.id.disciplina = :disciplina AND tdc.id.turma = :turma ", parsChaveUnicaTurma);
        if (existeAssociacaoCredito) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associacao.credito"));
        }
        
        //verifica se existe historico de turma
        Boolean existeHistorico = getRepositorio().existeRegistroSql("SELECT 1 FROM LY_HISTMATRICULA lyh WHERE lyh.ano = :ano AND lyh.semestre = :semestre AND lyh.disciplina = :disciplina AND lyh.turma = :turma ", parsChaveUnicaTurma);
        if (existeHistorico) {
            lyceumException.addMessage(MensagemLyceum.get("ServicoTurmaDao.turma.remocao.existe.historico"));
        }
        
        // Every collected message is passed in this one call after all checks have run.
        Validacoes.lancarLyceumException(lyceumException);
    }
    
    @Override
    @Transactional
    public Ly_turma obterTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
    	// Native query on LY_TURMA. The SEMESTRE column is matched against the "periodo"
    	// parameter.
    	String consulta = "SELECT t.* FROM LY_TURMA t WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina AND t.TURMA = :codTurma ";
        Map<String, Object> params = new HashMap<>();
    	params.put("ano", ano);
    	params.put("periodo", periodo);
    	params.put("codDisciplina", codDisciplina);
    	params.put("codTurma", codTurma);
    	
    	return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_turma.class);
    }

    @Override
    public List<DataMap> listarTiposAlteracao() {
        // The first row is an empty item/description pair, followed by codes 1 to 4 with their
        // labels. UNION also removes duplicate rows, and no ORDER BY is given.
        String consulta = " Select '' item,  '' descr  Union  "
                + "Select '1' item,  'Geral' descr  Union  "
                + "Select '2' item,  'Critérios de Avaliação' descr  Union  "
                + "Select '3' item,  'Prova' descr  Union  "
                + "Select '4' item,  'Frequência' descr ";
        return getRepositorio().buscarSqlMap(consulta);
    }

    @Override
    public List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplinas, Short ano, Byte periodo, String UnidadeFisica) {

        // Returning early avoids building "IN ()" with no values, which is invalid SQL.
        if (disciplinas == null || disciplinas.length == 0) {
            return new ArrayList<DataMap>();
        }

        // pDisciplinas starts null, so the first loop pass takes the else branch.
        String pDisciplinas = null, pCursos = null;

        List<DataMap> lista = new ArrayList<DataMap>();
        Map<String, Object> parametros = new HashMap<String, Object>();

        // monta a lista de parametros do IN
        for (int i = 0; i < disciplinas.length; i++) {
            String nomeParametro = "disciplina" + i;
            parametros.put(nomeParametro, String.valueOf(disciplinas[i]));
            if (!Validacoes.ehNullOuVazio(pDisciplinas)) {
                pDisciplinas += ", :" + nomeParametro;
            } else {
                pDisciplinas = ":" + nomeParametro;
            }
        }

        StringBuilder sql = new StringBuilder();

        // alunosMatPre adds distinct students with SIT_MATRICULA 'Matriculado' to distinct
        // pre-enrolled students. A student present in both tables is counted twice.
        sql.append(" SELECT distinct disciplina, turma, ano, semestre, ");
        // ISNULL is the SQL Server function. Each subquery's result defaults to 0 before the two
        // are added.
        sql.append("ISNULL((");
        sql.append("SELECT COUNT(DISTINCT ALUNO) FROM LY_MATRICULA M WHERE M.ANO = T.ANO AND M.SEMESTRE = T.SEMESTRE AND M.DISCIPLINA = T.DISCIPLINA AND M.TURMA = T.TURMA AND M.SIT_MATRICULA = 'Matriculado' ");
        sql.append("),0) + ");
        sql.append("ISNULL((");
        sql.append("SELECT COUNT(DISTINCT ALUNO) FROM LY_PRE_MATRICULA P WHERE P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA ");
        sql.append("),0) AS alunosMatPre, ");

		sql.append("t.DT_INICIO as dataInicial, ");
		sql.append("t.DT_FIM as dataFinal, ");
		sql.append("t.NUM_ALUNOS as maxAlunos, ");
		sql.append("t.AULAS_PREVISTAS as aulasPrevistas, ");
		sql.append("t.MIN_AULAS as minAulas, ");
		sql.append("t.DURACAO_AULA as duracaoAula, ");
		sql.append("t.NIVEL_PRESENCA as nivelPresenca, ");
		sql.append("t.FORMULA_CA1 as formulaCA1, ");
		sql.append("t.FORMULA_MF1 as formulaMF1, ");
		sql.append("t.CONCEITO_MIN_1 as conceitoMin1, ");
		sql.append("t.OBS_FORMULA_MF1 as descricaoF1, ");
		sql.append("t.FORMULA_CA2 as formulaCA2, ");
		sql.append("t.FORMULA_MF2 as formulaMF2, ");
		sql.append("t.CONCEITO_MIN_2 as conceitoMin2, ");
		sql.append("t.OBS_FORMULA_MF2 as descricaoF2, ");
		sql.append("t.FORMULA_CA3 as formulaCA3, ");
		sql.append("t.FORMULA_MF3 as formulaMF3, ");
		sql.append("t.CONCEITO_MIN_3 as conceitoMin3, ");
		sql.append("t.OBS_FORMULA_MF3 as descricaoF3, ");
		sql.append("t.CONCEITO_MIN_EX as conceitoMinEx1, ");
		sql.append("t.CONCEITO_MIN_EX_2 as conceitoMinEx2 ");
		
        sql.append(" FROM ly_turma t");
        sql.append(" WHERE disciplina in (" + pDisciplinas + ") ");
        sql.append(" AND ano = :ano ");
        sql.append(" AND semestre = :periodo ");
        // Only classes with sit_turma 'Aberta' are listed.
        sql.append(" AND sit_turma = 'Aberta' ");

        // The faculty filter and its parameter are added only when a unit is given. A null or
        // empty value lists every unit.
        if (!Validacoes.ehNullOuVazio(UnidadeFisica)) {
            sql.append(" AND faculdade = :UnidadeFisica ");
            parametros.put("UnidadeFisica", UnidadeFisica);
        }

        // DESC applies only to semestre. Year stays ascending.
        sql.append(" ORDER BY ano, semestre desc ");

        parametros.put("ano", ano);
        parametros.put("periodo", periodo);

        lista = getRepositorio().buscarSqlMap(sql.toString(), parametros);

        return lista;
    }
    
    
    
    /**
     * Lists classes whose course has EVENTO = 'S'. SELECT * returns columns of both LY_TURMA and
     * LY_CURSO, and both tables have a CURSO column.
     */
    @Override
    public List<DataMap> listarTurmasDeEvento() {
    	String sql = "SELECT * FROM LY_TURMA T " + 
    				" INNER JOIN LY_CURSO C ON T.CURSO = C.CURSO " +
					" WHERE C.EVENTO = 'S'";
    			
    	return getRepositorio().buscarSqlMap(sql);
    }
    
}
