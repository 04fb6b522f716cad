// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoTransacaoDAO (not
// served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.ServicoDAO;
import techne.hades.nucleo.tabela.Hd_transacao;

@Service("servicoTransacaoDAO")
public class ServicoTransacaoDAOImpl extends ServicoDAO<Hd_transacao> implements ServicoTransacaoDAO {

	public String getTabela() {
		return "HD_TRANSACAO";
	}

	@Override
	public List<Hd_transacao> listarTransacoesPadraoAcesso(String sistema, String padaces) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sistema", sistema);
		params.put("padaces", padaces);
		return getRepositorio().buscarSQLDTO("SELECT T.*, PT.PADACES, PT.PODECAD, PT.PODEALT, PT.PODEREM FROM HD_TRANSACAO T "
				+ "LEFT JOIN HD_PADTRANS PT ON PT.SIS = T.SIS AND PT.TRANS = T.TRANS AND PT.PADACES = :padaces "
				+ "WHERE T.SIS = :sistema ORDER BY T.TRANS", params, Hd_transacao.class);
	}
}
