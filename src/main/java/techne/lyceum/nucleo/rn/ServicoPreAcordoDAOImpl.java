/*
 * Fetches one pre-agreement by its code through the inherited repository, mapping the row onto
 * Ly_pre_acordo.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPreAcordoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.util.Validacoes;

@Service("ServicoPreAcordoDAO")
public class ServicoPreAcordoDAOImpl extends ServicoPreAcordoDAOBase implements ServicoPreAcordoDAO {

	@Override
	protected void validarOperacao(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
		}
	}
	
	@Override
	public Ly_pre_acordo obter(Long preAcordo) {	
		
        Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
        

        StringBuilder sql = new StringBuilder();
        
        sql.append("SELECT * ");
        sql.append("from Ly_pre_acordo ");
        sql.append("where pre_acordo = :preAcordo ");
        
        DataMap params = new DataMap();
        params.put("preAcordo", preAcordo);
        
        // The query filters on pre_acordo alone and is run as a single-result query mapped to
        // Ly_pre_acordo. The returned object is then cast to that type.
        return (Ly_pre_acordo) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_pre_acordo.class);
	}

}
