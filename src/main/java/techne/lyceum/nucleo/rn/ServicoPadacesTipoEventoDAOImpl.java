/*
 * Lists links between padaces and relation event types, with the padaces name and the event type
 * description, and adds no validation of its own to write operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPadacesTipoEventoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_padaces_tipo_evento;
import techne.lyceum.util.Validacoes;

@Service("servicoPadacesTipoEventoDAO")
public class ServicoPadacesTipoEventoDAOImpl extends ServicoPadacesTipoEventoDAOBase implements
		ServicoPadacesTipoEventoDAO {

	@Override
	protected void validarOperacao(Ly_padaces_tipo_evento entidadeVelha, Ly_padaces_tipo_evento entidadeNova,
			OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_padaces_tipo_evento> listar(String padaces, String tipoEvento) {
		// Both inner joins drop links whose PADACES or TIPO_EVENTO_RELAC has no matching row.
		// WHERE 1 = 1 lets each optional filter start with AND.
		StringBuilder sql = new StringBuilder().append(
				"SELECT PADTPEV.PADACES, NOME AS NOMEPADACES, PADTPEV.TIPO_EVENTO_RELAC, TPEV.DESCRICAO "
						+ " FROM LY_PADACES_TIPO_EVENTO PADTPEV INNER JOIN HD_PADACES PAD "
						+ "        ON PADTPEV.PADACES = PAD.PADACES INNER JOIN LY_TIPO_EVENTO_RELAC TPEV "
						+ "        ON PADTPEV.TIPO_EVENTO_RELAC = TPEV.TIPO_EVENTO_RELAC WHERE 1 = 1 ");
		
		Map<String, Object> pars = new HashMap<>();
		// Each filter applies only when Validacoes.ehNullOuVazio rejects its value. With neither
		// filter given, every joined link is returned.
		if (!Validacoes.ehNullOuVazio(padaces)) {
	            sql.append("AND PADTPEV.PADACES =:padaces ");
	            pars.put("padaces", padaces);
	        }
			if (!Validacoes.ehNullOuVazio(tipoEvento)) {
				sql.append("AND PADTPEV.TIPO_EVENTO_RELAC =:tipoEvento ");
				pars.put("tipoEvento", tipoEvento);
			}
		return this.getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_padaces_tipo_evento.class); 
	}

}
