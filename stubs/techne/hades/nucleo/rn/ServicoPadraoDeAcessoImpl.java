// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoPadraoDeAcesso
// (not served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;
import techne.hades.HadesException;

@Service("servicoPadraoDeAcesso")
public class ServicoPadraoDeAcessoImpl implements ServicoPadraoDeAcesso {

	private static final String PADUSUARIO = " INNER JOIN HD_PADUSUARIO PU ON PU.PADACES = P.PADACES WHERE PU.USUARIO = :usuario AND P.SIS = :sistema";

	@Autowired
	private Repositorio repositorio;

	@Override
	public void verificaPadraoDeAcesso(String sistema, String usuario, Boolean privilegiado, String transacao,
			String grupoRelatorio, String relatorio, String processo, String operacao) {
		if (Boolean.TRUE.equals(privilegiado)) {
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sistema", sistema);
		params.put("usuario", usuario);
		if (transacao != null) {
			params.put("transacao", transacao);
			String permissao = "";
			if (operacao != null) {
				if ("I".equals(operacao)) permissao = " AND P.PODECAD = 'S'";
				else if ("A".equals(operacao)) permissao = " AND P.PODEALT = 'S'";
				else if ("R".equals(operacao)) permissao = " AND P.PODEREM = 'S'";
				else throw new HadesException("Operação inválida: " + operacao + ".");
			}
			boolean publica = operacao == null && repositorio.existeRegistroSql(
					"SELECT 1 FROM HD_TRANSACAO WHERE SIS = :sistema AND TRANS = :transacao AND PUBLICA = 'S'", params);
			if (!publica && !repositorio.existeRegistroSql("SELECT 1 FROM HD_PADTRANS P" + PADUSUARIO
					+ " AND P.TRANS = :transacao" + permissao, params)) {
				throw new HadesException("Usuário " + usuario + " sem acesso à transação " + transacao + ".");
			}
		}
		if (relatorio != null) {
			params.put("grupo", grupoRelatorio);
			params.put("relatorio", relatorio);
			if (!repositorio.existeRegistroSql("SELECT 1 FROM HD_PADREL P" + PADUSUARIO
					+ " AND P.GRUPORELAT = :grupo AND P.RELATORIO = :relatorio", params)) {
				throw new HadesException("Usuário " + usuario + " sem acesso ao relatório " + relatorio + ".");
			}
		}
		if (processo != null) {
			params.put("processo", processo);
			if (!repositorio.existeRegistroSql("SELECT 1 FROM HD_PADPROC P" + PADUSUARIO + " AND P.PROCESSO = :processo", params)) {
				throw new HadesException("Usuário " + usuario + " sem acesso ao processo " + processo + ".");
			}
		}
	}
}
