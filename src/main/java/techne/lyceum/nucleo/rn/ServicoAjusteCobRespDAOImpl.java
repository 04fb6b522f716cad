/*
 * Spring service for LY_AJUSTE_COB_RESP rows. It lists them with the responsible party's TITULAR,
 * optionally for one chave, sorted by RESP. Its validation hook adds no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAjusteCobRespDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_resp;
import techne.lyceum.util.Validacoes;

@Service("servicoAjusteCobRespDAO")
public class ServicoAjusteCobRespDAOImpl extends ServicoAjusteCobRespDAOBase implements ServicoAjusteCobRespDAO {

	@Override
	public List<Ly_ajuste_cob_resp> listar(String chave) {
		// TITULAR is aliased to nomeResp so it fills that DTO field. The inner join leaves out any
		// row whose RESP has no LY_RESP_FINAN match.
		String sql = "SELECT a.*,r.TITULAR as nomeResp FROM LY_AJUSTE_COB_RESP a \n"
				+ "join LY_RESP_FINAN r on a.RESP=r.RESP \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += "and a.CHAVE = :chave ";
			param.put("chave", chave);			
		}
		
		sql += "\n ORDER BY a.RESP";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_ajuste_cob_resp.class);
	}
	
	@Override
	protected void validarOperacao(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova, OperacaoDAO operacao) {
		
		
		
	}
	
	
}
