/*
 * Spring service for Ly_aviso_anexo whose only query reports the largest existing anexo_id.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAvisoAnexoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;

@Service("ServicoAvisoAnexoDAO")
public class ServicoAvisoAnexoDAOImpl extends ServicoAvisoAnexoDAOBase implements ServicoAvisoAnexoDAO {

	@Override
	protected void validarOperacao(Ly_aviso_anexo entidadeVelha, Ly_aviso_anexo entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public Long obterUltimoAnexoID() {
		
		String consulta = "Select IsNull(max(anexo_id),0) UltimoAnexoId From ly_aviso_anexo ";
		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta);
		// IsNull turns the MAX of an empty table into 0, and a null result map also gives 0, so
		// neither case returns null.
		return itemMap == null ? 0 : itemMap.getLong("UltimoAnexoId");
	}

}
