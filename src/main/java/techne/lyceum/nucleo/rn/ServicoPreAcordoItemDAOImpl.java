/*
 * Lists the items of one pre-agreement through the inherited repository, mapping each row onto
 * Ly_pre_acordo_item after a required-field check on the code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPreAcordoItemDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import techne.lyceum.util.Validacoes;

@Service("servicoPreAcordoItemDAO")
public class ServicoPreAcordoItemDAOImpl extends ServicoPreAcordoItemDAOBase implements ServicoPreAcordoItemDAO {

	@Override
	protected void validarOperacao(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
		}
	}

	@Override
	public List<Ly_pre_acordo_item> listar(Long preAcordo) {
		
        Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
        
        StringBuilder sql = new StringBuilder();
        
        sql.append("SELECT * ");
        sql.append("from Ly_pre_acordo_item ");
        sql.append("where pre_acordo = :preAcordo ");
        
        DataMap params = new DataMap();
        params.put("preAcordo", preAcordo);
        
        // Every matching row is returned as a typed object. With no ORDER BY, item order is
        // whatever the database yields.
        return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_pre_acordo_item.class);
	}

}
