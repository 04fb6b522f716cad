/*
 * Loads one Ly_boleto by its BOLETO column, after checking that a code was given.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBoletoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.util.Validacoes;

@Service("ServicoBoletoDAO")
public class ServicoBoletoDAOImpl extends ServicoBoletoDAOBase implements ServicoBoletoDAO {

	@Override
	protected void validarOperacao(Ly_boleto entidadeVelha, Ly_boleto entidadeNova, OperacaoDAO operacao) {

	}
	
	@Override
	public Ly_boleto obter(Long boleto) {
		// The check runs before any SQL is built. "Código do Boleto" is the field label it is
		// given.
		Validacoes.validarCampoObrigatorio(boleto, "Código do Boleto");
		
	    String sql = " SELECT * from  Ly_boleto where boleto = :boleto";
	    Map<String, Object> params = new HashMap<String, Object>(); 
	    
	    params.put("boleto", boleto);

	    // The single-result query fits because the filter names one boleto code. The result is
	    // cast to Ly_boleto.
	    return (Ly_boleto) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_boleto.class);
	}
}
