/*
 * Handles street synonyms: it rejects inserts and updates that lack a synonym code, lists synonyms
 * joined to their municipality and street names, and searches streets with optional filters. New
 * synonym codes come from the Get_numero stored procedure. All queries run through the injected
 * repository and return maps.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoSinonimoLogradouroDAOBase;
import techne.hades.nucleo.tabela.Hd_sinonimo_logradouro;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.util.Validacoes;

@Service("ServicoSinonimoLogradouroDAO")
public class ServicoSinonimoLogradouroDAOImpl extends ServicoSinonimoLogradouroDAOBase implements ServicoSinonimoLogradouroDAO{

	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_sinonimo_logradouro entidadeVelha, Hd_sinonimo_logradouro entidadeNova, OperacaoDAO operacao) {
		
		// Only inserts and updates need the code; other operations pass through unchecked.
		if((operacao == OperacaoDAO.ALTERACAO || operacao == OperacaoDAO.INSERCAO)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getSinonimo_logr()))
				throw new LyceumException("Informe o código do sinonimo.");
		}
		
	}
	
	@Override
	public List<DataMap> listarSinonimos() {
		// The inner joins drop any synonym whose municipality or street row is missing. The street
		// join matches on both the street code and the municipality code.
		String sql = 	  "SELECT S.MUNICIPIO AS sMunicipio, S.LOGRADOURO AS sLogradouro, S.SINONIMO_LOGR AS sinonimo, S.NOME AS sNome, M.NOME AS nomeMunicipio, L.NOME nomeLogradouro \n"
						+ " FROM HD_SINONIMO_LOGRADOURO S \n"
						+ " INNER JOIN HD_MUNICIPIO M ON S.MUNICIPIO = M.MUNICIPIO \n"
						+ " INNER JOIN HD_LOGRADOURO L ON S.LOGRADOURO = L.LOGRADOURO AND S.MUNICIPIO = L.MUNICIPIO";
		
		return repositorio.buscarSqlMap(sql);
	}
	
	@Override
	public List<DataMap> listarLogradouros(String logradouro, String nomeLogradouro, String municipio) {
		// The + operator concatenates inside the SQL, so type "Rua" and name "Central" give
		// nomeTipoLog "Rua Central". Results are ordered by municipality name, then street name.
		String sql = 	  "SELECT L.LOGRADOURO AS logradouro, L.NOME AS nome, T.DESCRICAO + ' ' + L.NOME AS nomeTipoLog \n"
						+ " FROM HD_MUNICIPIO M \n"
						+ " INNER JOIN HD_LOGRADOURO L ON M.MUNICIPIO = L.MUNICIPIO \n"
						+ " INNER JOIN HD_TIPO_LOGRADOURO T ON L.TIPO_LOGR = T.TIPO_LOGR \n"
						+ " WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(logradouro)) {
			sql += " AND L.LOGRADOURO = :logradouro \n";
			params.put("logradouro", logradouro);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeLogradouro)) {
			sql += " AND L.NOME LIKE :nomeLogradouro \n";
			params.put("nomeLogradouro", new StringBuilder("%").append(nomeLogradouro).append("%").toString());
		}
		
		if(!Validacoes.ehNullOuVazio(municipio)) {
			sql += " AND L.MUNICIPIO = :municipio \n";
			params.put("municipio", municipio);
		}
		
		sql += " ORDER BY M.NOME, L.NOME";
		
		return repositorio.buscarSqlMap(sql, params);
	}
	
	@Override
	public Long gerarCodigoSinonimo() {
		Get_numero.Params params = new Get_numero.Params();
		// The procedure is called with type SINONIMO and base "0" and fills p_lastnum on this same
		// params object, so that value can only be read after execute.
		params.setP_tipo("SINONIMO");
		params.setP_base("0");
		
		Get_numero.execute(repositorio, params);
		
		BigDecimal codigoSinonimo = params.getP_lastnum();
		
		// A missing number yields null rather than an exception; otherwise longValue drops any
		// fractional part.
		return codigoSinonimo == null ? null : codigoSinonimo.longValue();
	}
}
