/*
 * Looks up card log return rows by document number and adds no extra validation on writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCartaoLogRetornoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;
import techne.lyceum.util.Validacoes;

@Service("ServicoCartaoLogRetornoDAO")
public class ServicoCartaoLogRetornoDAOImpl extends ServicoCartaoLogRetornoDAOBase implements
        ServicoCartaoLogRetornoDAO {

	/**
	 * This override adds no checks before return rows are inserted or changed.
	 */
	@Override
	protected void validarOperacao(Ly_cartao_log_retorno entidadeVelha,
			Ly_cartao_log_retorno entidadeNova,OperacaoDAO operacao) {
	}

    @Override
    public List<Ly_cartao_log_retorno> listar(String num_doc) {
    	
    	// The document number goes through the mandatory-field check before the query runs, and
    	// every row with that NUMERODOCUMENTO is returned.
    	Validacoes.validarCampoObrigatorio(num_doc,"Número do documento");
    	
        String sql = " SELECT * from  Ly_cartao_log_retorno where NUMERODOCUMENTO = :num_doc";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("num_doc", num_doc);

        return getRepositorio().buscarSQLDTO(sql, params , Ly_cartao_log_retorno.class);
	}

}
