/*
 * Answers read-only questions about a graduate student: proficiency exams, qualification records
 * and their examining boards, whether an approved thesis defense exists, the student's status
 * code, and two S/N flags from the student's options record. Each query goes through the injected
 * Repositorio with named parameters. The two flag methods instead fetch a Ly_opcoes object through
 * ServicoOpcoes. Both collaborators arrive by setter injection, so the methods that use them need
 * the container to have called those setters first. No other state is kept between calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoPosGraduacao")
public class ServicoPosGraduacaoImpl implements ServicoPosGraduacao {

	/*================================================================================
	 * Variáveis
	 * ================================================================================
	 */
	private Repositorio repositorio;
	/**
	 * Supplies the per-student options record read by permiteModPos and urlTCC.
	 */
	private ServicoOpcoes servicoOpcoes;
	

	/*================================================================================
	 * Setters
	 * ================================================================================
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }

	/*================================================================================
	 * Métodos Públicos
	 * ================================================================================
	 */
	/**
     * Obtém a lista de Proficiências do aluno
     */
	@Override
    public List<DataMap> listarProficiencias(String idAluno) {

        // Required-field check on the student code, done before any query is built.
        Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
        
        // Aliases become the map keys callers read. aprovadoDesc is 'Sim' only when APROVADO is
        // exactly 'S', so a null or any other value, for example 'N', shows 'Não'. Rows come back
        // in exam order.
        StringBuilder consulta = new StringBuilder(
                (" SELECT "
                +"      ALUNO    AS codAluno, "
                +"      PROFICIENCIA AS ordemExame, "
                +"      DATA_EXAME   AS dataExame, "
                +"      LINGUA       AS lingua, "
                +"      APROVADO     AS aprovado, "
                +"      (CASE WHEN APROVADO = 'S' THEN 'Sim' ELSE 'Não' END) AS aprovadoDesc, "
                +"      NOTA     AS nota, "
                +"      OBS      AS obs "
                +" FROM   LY_DADOS_PROFICIENCIA "
                +" WHERE (ALUNO = :idAluno) "
                +" ORDER BY PROFICIENCIA "));

        Map<String, Object> pars = new HashMap<>();
        pars.put("idAluno", idAluno);

        List<DataMap> resultado = repositorio.buscarSql(consulta.toString(), pars);

        return resultado;
    }

    @Override
    public List<DataMap> obterQualificacoes(String idAluno, Short idQualificacao) {
        // Valida o aluno
        if (idAluno == null || idAluno.trim().equals("")) {
            throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));          
        }

        // The optional filter lives in the SQL: when idQualificacao is null, ':idQualificacao IS
        // NULL' is true for every row, so all of the student's qualifications return; otherwise
        // only the matching number does. The faculty name comes from a correlated subquery, which
        // yields null rather than dropping the row when FACULDADE has no match.
        StringBuilder consulta = new StringBuilder(
             " SELECT"
            +"    LY_DADOS_QUALIFICACAO.ALUNO             AS codAluno,"
            +"    LY_DADOS_QUALIFICACAO.QUALIFICACAO      AS numeroQualificacao, "
            +"    LY_DADOS_QUALIFICACAO.APROVADO          AS aprovado,"
            +"    (CASE WHEN LY_DADOS_QUALIFICACAO.APROVADO = 'S' THEN 'Sim' ELSE 'Não' END ) AS aprovadoDesc,"
            +"    LY_DADOS_QUALIFICACAO.ARTIGO_INCISO     AS artigoInciso,"
            +"    LY_DADOS_QUALIFICACAO.CONCEITO          AS conceito,"
            +"    LY_DADOS_QUALIFICACAO.DATA_QUALIFICACAO AS dataQualificacao,"
            +"    LY_DADOS_QUALIFICACAO.HORA_FIM          AS horaFim,"
            +"    LY_DADOS_QUALIFICACAO.HORA_INI          AS horaIni,"
            +"     LY_DADOS_QUALIFICACAO.OBS               AS obs,"
            +"      LY_DADOS_QUALIFICACAO.PROTOCOLO         AS protocolo,"
            +"    LY_DADOS_QUALIFICACAO.RESULTADO         AS resultado,"
            +"    LY_DADOS_QUALIFICACAO.TEMA              AS tema,"
            +"    LY_DADOS_QUALIFICACAO.CONCEITO          AS conceito,"
            +"    LY_DADOS_QUALIFICACAO.DEPENDENCIA       AS dependencia,"
            +"     LY_DADOS_QUALIFICACAO.FACULDADE         AS faculdade,"
            +"    (SELECT LY_FACULDADE.NOME_COMP FROM LY_FACULDADE WHERE LY_FACULDADE.FACULDADE = LY_DADOS_QUALIFICACAO.FACULDADE) AS nomeComplFaculdade "
            + " FROM LY_DADOS_QUALIFICACAO "
            + " WHERE"
            + "    (LY_DADOS_QUALIFICACAO.ALUNO = :idAluno ) AND"
            + "    ((LY_DADOS_QUALIFICACAO.QUALIFICACAO = :idQualificacao) OR ( :idQualificacao IS NULL)) "
            + "  ORDER BY"
            + "    LY_DADOS_QUALIFICACAO.ALUNO,"
            + "    LY_DADOS_QUALIFICACAO.QUALIFICACAO ");

        Map<String, Object> pars = new HashMap<>();
        pars.put("idAluno", idAluno);
        // The key is put even when its value is null, because the SQL refers to the parameter in
        // both branches of the OR.
        pars.put("idQualificacao", idQualificacao);

        List<DataMap> resultado = repositorio.buscarSql(consulta.toString(), pars);

        return resultado;

    }
    
    /*
     * Obtem a banca da qualificação do aluno
     */
    @Override
    public List<DataMap> obterBancaQualificacao(String idAluno, Short idQualificacao) {
        
        // Obtem a banca da qualificação
        StringBuilder consulta = new StringBuilder(
            " SELECT " 
            +" BQ.*,"
            + " D.NOME_COMPL " 
            +" FROM LY_BANCA_QUALIFICACAO BQ JOIN LY_DOCENTE D " 
            +"\t\t\t\t\t\t\t\t\t\t\tON " 
            +" \t\t\t\t\t\t\t\t\t\tD.NUM_FUNC = BQ.NUM_FUNC "
            +" WHERE BQ.ALUNO = :idAluno ");

        // Each row carries every board column plus the member's full name. The inner join on
        // NUM_FUNC leaves out board rows with no matching LY_DOCENTE entry.
        Map<String, Object> params = new HashMap<>();
        params.put("idAluno", idAluno);

        // Here the filter is appended only when a number is given, so a null idQualificacao
        // returns the boards of all of the student's qualifications.
        if (idQualificacao != null) {
            consulta.append(" AND  BQ.QUALIFICACAO = :idQualificacao ");
            params.put("idQualificacao", idQualificacao);
        }

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }
  
    /**
     * Verifica se o aluno possui defesa de tese aprovada.
     */
    @Override
    public Boolean verificaDefesaTeseAprovada(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        // The query names an entity and its properties (Defesa, d.id.aluno, d.aprovado = true),
        // not table columns. MAX without GROUP BY gives one row even when nothing matches, with
        // dataDefesa null then.
        StringBuilder consulta = new StringBuilder(
                        "select max(d.dataDefesa) as dataDefesa " +
                        "\tfrom Defesa d " +
                        "\twhere d.id.aluno = :codAluno " +
                        "\tand d.aprovado = true ");               

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);

        DataMap resultado = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);        
        
        // True only when an approved defense exists; a null result or a null maximum date both
        // give false.
        if (resultado != null && resultado.get("dataDefesa") != null)
            return true;
        
        return false;
    }
    
    /**
     * Verificar situacao do aluno
     * 
     */
    @Transactional
    @Override
    public String situacaoAluno(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        Map<String, Object> pars = new HashMap<>();
        pars.put("codAluno", codAluno);
        
        String consultaSQL = "SELECT SIT_ALUNO FROM LY_ALUNO WHERE ALUNO = :codAluno ";
        
        // Returns the SIT_ALUNO value of the first row, cast to String.
        return (String) repositorio.buscaPrimeiroCampoSql(consultaSQL, pars);
    }
    
    /**
     * 
     * Permite (S/N) a modalidade pós-graduação
     * 
     */
    @Transactional
    @Override
    public Boolean permiteModPos(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        Ly_opcoes op = servicoOpcoes.obterOpcoesAluno(codAluno);
        // A missing options record is an error, not a false answer.
        if (op == null) throw new LyceumException(Mensagem.get("ServicoPosGraduacao.opcao.nao.existe"));
        
        // Only the exact, case-sensitive "S" counts; null, "N" or "s" give false.
        if (op.getPermite_mod_pos() != null && op.getPermite_mod_pos().equals("S")) return true;
        
        return false;
    }

    /**
     * 
     * URL TCC (S/N)
     * 
     */
    @Override
    public Boolean urlTCC(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        Ly_opcoes op = servicoOpcoes.obterOpcoesAluno(codAluno);
        if (op == null) throw new LyceumException(Mensagem.get("ServicoPosGraduacao.opcao.nao.existe"));
        
        // Same rule as permiteModPos, applied to the url_tcc flag.
        if (op.getUrl_tcc() != null && op.getUrl_tcc().equals("S")) return true;
        
        return false;
    }
}
