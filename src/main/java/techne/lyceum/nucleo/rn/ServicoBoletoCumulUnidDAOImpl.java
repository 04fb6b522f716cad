/*
 * Queries LY_BOLETO_CUMUL_UNID joined to LY_UNIDADE_ENSINO for NOME_COMP, ordered by UNIDADE_ENS,
 * in two forms. One filters by chave and returns Ly_boleto_cumul_unid entities. The other filters
 * by code and partial name and returns DataMap rows through buscarSqlMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBoletoCumulUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;
import techne.lyceum.util.Validacoes;

@Service("servicoBoletoCumulUnidDAO")
public class ServicoBoletoCumulUnidDAOImpl extends ServicoBoletoCumulUnidDAOBase implements ServicoBoletoCumulUnidDAO{

	@Override
	public List<Ly_boleto_cumul_unid> listar(String chave) {
		String sql = 	"SELECT B.*,U.NOME_COMP \n" + 
						"FROM LY_BOLETO_CUMUL_UNID B \n" + 
						"join LY_UNIDADE_ENSINO U on B.UNIDADE_ENS=U.UNIDADE_ENS \n" + 
						" where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(chave)) {
			sql += "and B.CHAVE = :chave \n";
			param.put("chave", chave);
		}
		
		sql += "ORDER BY B.UNIDADE_ENS ";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_boleto_cumul_unid.class);
	}

	
	@Override
	public List<DataMap> listar(String unidEnsino, String nomeUnidEnsino) {
		String sql = 	"SELECT B.*,U.NOME_COMP \n" + 
						"FROM LY_BOLETO_CUMUL_UNID B \n" + 
						"join LY_UNIDADE_ENSINO U on B.UNIDADE_ENS=U.UNIDADE_ENS \n" + 
						" where 1=1 ";
		
		DataMap param = new DataMap();
		
		// The two filters are independent. With both null or empty, every joined row comes back;
		// with both set, a row must match the exact UNIDADE_ENS and contain the name.
		if(!Validacoes.ehNullOuVazio(unidEnsino)) {
			sql += "and B.UNIDADE_ENS = :unidEnsino \n";
			param.put("unidEnsino", unidEnsino);
		}
		if(!Validacoes.ehNullOuVazio(nomeUnidEnsino)) {
			sql += "and U.NOME_COMP like :nomeUnidEnsino \n";
			// The value is wrapped for a substring match, so "Centro" binds as "%Centro%". Any %
			// or _ in the caller's text also acts as a wildcard.
			param.put("nomeUnidEnsino", "%"+nomeUnidEnsino+"%");
		}
		
		sql += "ORDER BY B.UNIDADE_ENS ";
		
		// Unlike the chave form, rows come back as DataMap instead of Ly_boleto_cumul_unid, so the
		// caller reads them by column name.
		return getRepositorio().buscarSqlMap(sql, param);
	}

	
	@Override
	protected void validarOperacao(Ly_boleto_cumul_unid entidadeVelha, Ly_boleto_cumul_unid entidadeNova, OperacaoDAO operacao) {
	}

}
