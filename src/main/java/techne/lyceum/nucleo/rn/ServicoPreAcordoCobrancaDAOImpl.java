/*
 * Reads the charges of one pre-agreement through the inherited repository. It can return them as
 * Ly_pre_acordo_cobranca objects, or as maps that also carry the financially responsible party's
 * holder data.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPreAcordoCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;
import techne.lyceum.util.Validacoes;

/**
 * The bean name starts with a capital S, and lookups by name must match it exactly.
 */
@Service("ServicoPreAcordoCobrancaDAO")
public class ServicoPreAcordoCobrancaDAOImpl extends ServicoPreAcordoCobrancaDAOBase implements ServicoPreAcordoCobrancaDAO {

	@Override
	protected void validarOperacao(Ly_pre_acordo_cobranca entidadeVelha, Ly_pre_acordo_cobranca entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
		}
	}

    @Override
    public List<Ly_pre_acordo_cobranca> listarCobrancas(Long preAcordo) {
        
        // Returns all charge rows of the pre-agreement as typed objects, in database order since
        // there is no ORDER BY.
        Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
        
        StringBuilder sql = new StringBuilder();
        
        sql.append("SELECT * ");
        sql.append("from Ly_pre_acordo_cobranca ");
        sql.append("where pre_acordo = :preAcordo ");
        
        DataMap params = new DataMap();
        params.put("preAcordo", preAcordo);
        
        return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_pre_acordo_cobranca.class);
    }

	@Override
	public List<DataMap> listar(Long codPreAcordo) {

        Validacoes.validarCampoObrigatorio(codPreAcordo, "Código do Pré-acordo");
        
        // Inner joins mean a charge appears only when its pre-agreement exists and that
        // pre-agreement's RESP matches an LY_RESP_FINAN row. Each row gets that party's TITULAR,
        // CPF_TITULAR and CGC_TITULAR next to all charge columns.
        String sql = "SELECT C.*, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR " +
			                " FROM LY_PRE_ACORDO_COBRANCA C " +
			                " INNER JOIN LY_PRE_ACORDO PA " +
			                "ON PA.PRE_ACORDO  = C.PRE_ACORDO " +
			                " INNER JOIN LY_RESP_FINAN rf " +
			                "ON PA.RESP = RF.RESP " +
			                 "WHERE C.pre_acordo = :codPreAcordo ";
        
        Map<String, Object> params = new HashMap<>();
        params.put("codPreAcordo", codPreAcordo);            
        
        return getRepositorio().buscarSqlMap(sql, params);
	}

}
