/*
 * Loads the nota fiscal row for a charge. A missing charge code is rejected through
 * validarCampoObrigatorio, then a single-row query is mapped to Ly_cobranca_nota_fiscal.
 * validarOperacao is empty, so this class adds no checks before writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCobrancaNotaFiscalDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cobranca_nota_fiscal;
import techne.lyceum.util.Validacoes;

@Service("servicoCobrancaNotaFiscalRPSDAO")
public class ServicoCobrancaNotaFiscalDAOImpl extends ServicoCobrancaNotaFiscalDAOBase implements ServicoCobrancaNotaFiscalDAO {
    @Override
    public Ly_cobranca_nota_fiscal obter(Long cobranca) {
        
        // Runs first, so a null code fails before any SQL is built.
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        
        String sql = " SELECT * from  ly_cobranca_nota_fiscal where cobranca = :cobranca";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cobranca", cobranca);
        
        // Expects at most one row per charge; the result is returned straight from
        // buscarResultadoUnicoSQLDTO.
        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_cobranca_nota_fiscal.class);
    }
    
    @Override
    protected void validarOperacao(Ly_cobranca_nota_fiscal entidadeVelha, Ly_cobranca_nota_fiscal entidadeNova,OperacaoDAO operacao) {
    }

}
