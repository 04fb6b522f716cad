/*
 * Guards and lists street segments. Before a save, validarOperacao requires a start and an end
 * number with start not above end. It refuses the save when HD_NUMERO_VALIDO already holds valid
 * numbers for the segment, and on updates it checks a changed range first. The listing joins
 * segments to neighbourhood, street and municipality names under optional filters.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoTrechoLogradouroDAOBase;
import techne.hades.nucleo.tabela.Hd_trecho_logradouro;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

@Service("ServicoTrechoLogradouroDAO")
public class ServicoTrechoLogradouroDAOImpl extends ServicoTrechoLogradouroDAOBase implements ServicoTrechoLogradouroDAO{

	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_trecho_logradouro entidadeVelha, Hd_trecho_logradouro entidadeNova, OperacaoDAO operacao) {
		
		// Only updates read entidadeVelha, so it must be non-null here. Once valid numbers exist
		// for the segment, a change to its range is refused.
		if(operacao == OperacaoDAO.ALTERACAO) {
			
			if(entidadeVelha.getNum_inicio() != entidadeNova.getNum_inicio() || entidadeVelha.getNum_fim() != entidadeNova.getNum_fim()) {
				/*
				 * Verifica se existe numero valido no trecho de logradouro que está sendo alterado
				 */
				String sql = 	  "SELECT * \n"
								+ " FROM HD_NUMERO_VALIDO \n"
								+ " WHERE UPPER(TRECHO_LOGR) = UPPER(:trecho) \n"
								+ " AND UPPER(LOGRADOURO) = UPPER(:logradouro) \n"
								+ " AND UPPER(MUNICIPIO) = UPPER(:municipio)";
				
				// The new entity's segment, street and municipality are bound, and the SQL applies
				// UPPER to both sides, so differences in case still match.
				DataMap params = new DataMap();
				params.put("trecho", entidadeNova.getTrecho_logr());
				params.put("logradouro", entidadeNova.getLogradouro());
				params.put("municipio", entidadeNova.getMunicipio());
				
				if(!Validacoes.ehNullOuVazio(this.repositorio.buscarSqlMap(sql, params)))
					throw new LyceumException("Existem números válidos no trecho, portanto o início e o fim não podem ser alterados.");
			}
		}
		// For updates this check runs whether or not the range changed, so any update of a segment
		// that has valid numbers is refused here.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			String sql = 	  "SELECT * \n"
					 		+ " FROM HD_NUMERO_VALIDO \n"
					 		+ " WHERE UPPER(TRECHO_LOGR) = UPPER(:trecho) \n"
					 		+ " AND UPPER(LOGRADOURO) = UPPER(:logradouro) \n"
					 		+ " AND UPPER(MUNICIPIO) = UPPER(:municipio)";
			
			DataMap params = new DataMap();
			params.put("trecho", entidadeNova.getTrecho_logr());
			params.put("logradouro", entidadeNova.getLogradouro());
			params.put("municipio", entidadeNova.getMunicipio());
			
			// Both bounds are checked before the query runs. For example, start 10 with end 5 is
			// rejected, while 5 with 5 passes.
			if(Validacoes.ehNullOuVazio(entidadeNova.getNum_inicio()))
				throw new LyceumException("Informe o número inicial da numeração do trecho de logradouro");
			if(Validacoes.ehNullOuVazio(entidadeNova.getNum_fim()))
				throw new LyceumException("Informe o número final da numeração do trecho de logradouro");
			if(entidadeNova.getNum_inicio().intValue() > entidadeNova.getNum_fim().intValue())
				throw new LyceumException("Número inicial deve ser menor ou igual ao número final da numeração do trecho de logradouro");
			
			// Any returned row triggers the error; an empty result lets the save continue.
			if(!Validacoes.ehNullOuVazio(this.repositorio.buscarSqlMap(sql, params)))
				throw new LyceumException("Existe número válido de rua ligado ao trecho de logradouro.");
		}
		
	}

	@Override
	public List<DataMap> listarTrechosLogradouro(String municipio, String logradouro, QueryAttributes queryAttributes){
		
		// In ladoS, side 'I' maps to IMPAR, 'P' to PAR, and any other value to null. The LEFT JOIN
		// keeps segments with no neighbourhood, leaving nomeBairro null. The inner joins drop
		// segments whose street or municipality row is missing. The query sets no order of its
		// own.
		String sql =  	"SELECT T.TRECHO_LOGR AS trecho, \n"
						+ " T.MUNICIPIO AS municipio, \n"
					    + " T.LOGRADOURO AS logradouro, \n"
					    + " T.BAIRRO AS bairro, \n"
					    + " T.NUM_INICIO AS numIni, \n"
					    + " T.NUM_FIM AS numFim, \n"
					    + " T.LADO AS lado, \n"
					    + " CASE \n"
					    + " WHEN T.LADO = 'I' THEN 'IMPAR' \n"
					    + " WHEN T.LADO = 'P' THEN 'PAR' \n"
					    + " ELSE NULL \n"
					    + " END AS ladoS, \n"
					    + " T.CEP AS cep, \n"
					    + " T.VERNUMVALIDO AS numeroValido, \n"
					  	+ " B.NOME AS nomeBairro, \n"
					  	+ " L.NOME AS nomeLogradouro, \n"
					  	+ " M.NOME AS nomeMunicipio \n"
					  	+ " FROM HD_TRECHO_LOGRADOURO T \n"
					  	+ " LEFT JOIN HD_BAIRRO B ON T.BAIRRO = B.BAIRRO AND T.MUNICIPIO = B.MUNICIPIO \n"
					  	+ " INNER JOIN HD_LOGRADOURO L ON T.LOGRADOURO = L.LOGRADOURO AND T.MUNICIPIO = L.MUNICIPIO \n"
					  	+ " INNER JOIN HD_MUNICIPIO M ON T.MUNICIPIO = M.MUNICIPIO \n"
					  	+ " WHERE 1 = 1";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(municipio)) {
			sql += " AND T.MUNICIPIO = :municipio \n";
			params.put("municipio", municipio);
		}
		
		if(!Validacoes.ehNullOuVazio(logradouro)) {
			sql += " AND T.LOGRADOURO = :logradouro \n";
			params.put("logradouro", logradouro);
		}
		
		return this.repositorio.buscarSqlMap(sql, params, queryAttributes);
	}
	
	
}
