package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoValidMatrCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_valid_matr_curso;
import techne.lyceum.util.Validacoes;

@Service("ServicoValidMatrCursoDAO")
public class ServicoValidMatrCursoDAOImpl extends ServicoValidMatrCursoDAOBase implements ServicoValidMatrCursoDAO { 

	/**
	 * Lists course enrollment validations with the description of each validation. A null or empty
	 * filter is left out, so a call with all filters null returns every row, newest year first.
	 */
	@Override
	public List<Ly_valid_matr_curso> listar(String curso, Short ano, Byte periodo) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder("SELECT C.*,M.DESCRICAO FROM LY_VALID_MATR_CURSO C \n");
			sql.append("INNER JOIN LY_VALIDACAO_MATRICULA M ON C.VALIDACAO = M.VALIDACAO \n");
			// The "1 = 1" lets each optional filter below be appended with a leading AND.
			sql.append("where 1 = 1 ");
			if (!Validacoes.ehNullOuVazio(curso)) {
			    sql.append(" and  C.curso = :curso");
			    params.put("curso", curso);
			}
			if (!Validacoes.ehNullOuVazio(ano)) {
			    sql.append(" and C.ano = :ano");
			    params.put("ano", ano);
			}
			if (!Validacoes.ehNullOuVazio(periodo)) {
			    sql.append(" and C.periodo = :periodo ");
			    params.put("periodo", periodo);
			}
			
			sql.append(" ORDER BY C.ANO DESC, C.PERIODO");
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_valid_matr_curso.class);
	}
	
	/**
	 * Faz as validações necessarias antes das opeacões de persistência serem realizadas.
	 * @param entidadeVelha A versão anterior do Objeto Ly_valid_matr_curso.
	 * @param entidadeNova A versão atual do Objeto Ly_valid_matr_curso.
	 * @param operacao Tipo de operação que está sendo realizada.
	 */
	@Override
	protected void validarOperacao(Ly_valid_matr_curso entidadeVelha, 
			                       Ly_valid_matr_curso entidadeNova, 
			                       OperacaoDAO operacao) {
		// Only inserts and updates are checked. Deletes go through with no rule.
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			// All five flags are required. One null or empty flag rejects the entity before the
			// all-"N" check runs.
			if (Validacoes.ehNullOuVazio(entidadeNova.getTela()) ||
					Validacoes.ehNullOuVazio(entidadeNova.getWeb()) ||
					Validacoes.ehNullOuVazio(entidadeNova.getEnturm_prioriz()) ||
					Validacoes.ehNullOuVazio(entidadeNova.getProcesso_pre_matr()) ||
					Validacoes.ehNullOuVazio(entidadeNova.getProcesso_ajuste())) {
				throw new LyceumException(MensagemLyceum.get("ServicoValidMatrCursoDAO.validarOperacao.campos.obrigatorios"));
			}
			
			// At least one flag must be marked. Any value other than "N" counts as marked.
			if ("N".equals(entidadeNova.getTela()) && 
					"N".equals(entidadeNova.getWeb()) &&
					"N".equals(entidadeNova.getEnturm_prioriz()) &&
					"N".equals(entidadeNova.getProcesso_pre_matr()) &&
					"N".equals(entidadeNova.getProcesso_ajuste())) {
				throw new LyceumException(MensagemLyceum.get("ServicoValidMatrCursoDAO.validarOperacao.pelo.menos.um.marcado"));
			}
					
		}
	}
	
    /**
     * Método para replicar validações para o próximo Período Letivo de um dado Curso.
     * Passa como parâmetro curso, ano e período;
     * Executa uma busca;
     * e persiste os novos dados;
     * 
     * @param curso - Código identificador do Curso
     * @param ano - Ano para consulta e persistência dos Dados;
     * @param periodo - Período para consulta e persistência dos Dados;
     */
    @Override
    @Transactional
    public void replicaValidacoes(String curso, Short ano , Byte periodo) {
    	
    	Validacoes.validarCampoObrigatorio(curso, "Curso");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(periodo, "Periodo");
    	
    	// This check runs first, so nothing is read or inserted when the given term has no next
    	// term set.
    	validaProximoPeriodoLetivo(ano, periodo);
    	
    	// The subselects copy the next term's PER_ANO and PER_PERIODO into every row. The loop can
    	// then re-key each row without another query.
    	String sql = "SELECT *," + 
    			"(SELECT PER_ANO FROM LY_PERIODO_LETIVO WHERE ANO = :ano AND PERIODO = :periodo) AS PER_ANO," + 
    			"(SELECT PER_PERIODO FROM LY_PERIODO_LETIVO WHERE ANO = :ano AND PERIODO = :periodo) AS PER_PERIODO" + 
    			" FROM LY_VALID_MATR_CURSO " + 
    			" WHERE ANO = :ano " + 
    			" AND PERIODO = :periodo " + 
    			" AND CURSO = :curso ";
    	
    	DataMap param = new DataMap();
    	param.put("ano", ano);
    	param.put("periodo", periodo);
    	param.put("curso", curso);
    	
    	// If the course has no validations in the term, nothing is inserted and no error is
    	// raised.
    	List<Ly_valid_matr_curso> retorno =  getRepositorio().buscarSQLDTO(sql, param, Ly_valid_matr_curso.class);
    	
    	// Each copy goes through incluir, so validarOperacao applies to it. LyceumException is
    	// unchecked, so a rejected row rolls back the rows this transaction already inserted.
    	for (Ly_valid_matr_curso item : retorno) {
    		item.setAno(item.getShort("PER_ANO"));
    		item.setPeriodo(item.getByte("PER_PERIODO"));
    		
    		incluir(item);
    	}
    	
    }
    
    /**
     * Retorna uma lista de Validações de Matrícula, a principio apenas CODIGO e DESCRICAO. 
     * @param codValidacao - Código identificador da Validacao de matrícula.
     * @param nomeValidacao - Descrição da Validacao de Matrícula.
     * @return Lista de DataMap com os dados de CODIGO e DESCRICAO da Validação de Matrícula. 
     */
    @Override
    public List<DataMap> listarValidMatrCurso(String codValidacao, String nomeValidacao) {
    	
    	String sql = " SELECT VALIDACAO, DESCRICAO FROM LY_VALIDACAO_MATRICULA WHERE 1=1 ";
    	
    	DataMap params = new DataMap();
    	
    	if (!Validacoes.ehNullOuVazio(codValidacao)) {
    		sql = sql + " AND VALIDACAO = :codValidacao ";
    		params.put("codValidacao", codValidacao); 
    	}
    	
    	if (!Validacoes.ehNullOuVazio(nomeValidacao)) {
    		sql = sql + " AND DESCRICAO LIKE :nomeValidacao ";
    		// Wrapping the text in % makes this a contains match. For example, "doc" matches any
    		// description containing "doc".
    		params.put("nomeValidacao", "%" + nomeValidacao + "%"); 
    	}
    	
    	sql = sql + "ORDER BY VALIDACAO";
    	
    	return getRepositorio().buscarSqlMap(sql, params) ;
	}
    
    /**
     * Throws unless the term (ano, periodo) has both PER_ANO and PER_PERIODO filled in.
     */
    private void validaProximoPeriodoLetivo(Short ano, Byte periodo) {
		
		String consulta = new String("Select * from LY_PERIODO_LETIVO WHERE 1 = 1 ");
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			consulta += "AND ANO = :ano ";
			param.put("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			consulta += "AND PERIODO = :periodo ";
			param.put("periodo", periodo);
		}
		
		Ly_periodo_letivo periodoLetivo = 
    			getRepositorio().buscarResultadoUnicoSQLDTO(consulta.toString(), param, Ly_periodo_letivo.class);
		
		if (Validacoes.ehNullOuVazio(periodoLetivo.getPer_ano()) ||
				Validacoes.ehNullOuVazio(periodoLetivo.getPer_periodo())) {
			throw new LyceumException(MensagemLyceum.get("ServicoValidMatrCursoDAO.validaProximoPeriodoLetivo.próximo.período.letivo"));
		}
	}
	 
}
