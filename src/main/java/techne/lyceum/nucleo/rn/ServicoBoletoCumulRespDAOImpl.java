/*
 * Lists Ly_boleto_cumul_resp rows with the TITULAR of each RESP from LY_RESP_FINAN, optionally
 * filtered by chave and ordered by RESP.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBoletoCumulRespDAOBase;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;
import techne.lyceum.util.Validacoes;

@Service("servicoBoletoCumulRespDAO")
public class ServicoBoletoCumulRespDAOImpl extends ServicoBoletoCumulRespDAOBase implements ServicoBoletoCumulRespDAO {

	@Override
	public List<Ly_boleto_cumul_resp> listar(String chave) {
		// Inner join: a row whose RESP has no match in LY_RESP_FINAN is left out of the result.
		String sql = 	"select b.*, r.TITULAR \n" + 
						" from LY_BOLETO_CUMUL_RESP b \n" + 
						"join LY_RESP_FINAN r on b.RESP=r.RESP \n" + 
						"where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(chave)) {
			// Ends with a space instead of a newline. Either keeps the fragment apart from the
			// ORDER BY appended next.
			sql += "and b.CHAVE = :chave ";
			param.put("chave", chave);
		}
		
		sql += "ORDER BY b.RESP ";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_boleto_cumul_resp.class);
	}
	
	@Override
	protected void validarOperacao(Ly_boleto_cumul_resp entidadeVelha, Ly_boleto_cumul_resp entidadeNova,
			OperacaoDAO operacao) {
	}

}
