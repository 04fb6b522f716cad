/*
 * Serves event-relationship-type records in three ways: it lists them, either all of them or only
 * those the user reaches through access profiles, and it offers fixed option lists for the origem
 * and ativo fields. The user-aware listing loads the user first and picks one of the two queries.
 * Privileged users get every row with origem and ativo; other users get only the code and
 * descrição. The validarOperacao hook refuses updates that touch rows of origin Sistema.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoTipoEventoRelacDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_evento_relac;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_evento_relac.
 */
@Service("servicoTipoEventoRelacDAO")
public class ServicoTipoEventoRelacDAOImpl extends ServicoTipoEventoRelacDAOBase implements ServicoTipoEventoRelacDAO
{
	@Override
	public List<DataMap> listarTipoEventoRelacionamento (final String usuario)
	{
		// The user row is read by its key. A missing user, or a privilegiado value other than S
		// (case ignored), falls to the restricted query, so an unknown user ID is handled as
		// unprivileged.
		Hd_usuario hdUsuario = getRepositorio().buscarPorId(usuario, Hd_usuario.class);
		// Both branches below replace this empty list, so it is never returned itself.
		List<DataMap> TipoEventoRelacionamento = new ArrayList<DataMap>();
		if (hdUsuario != null && "S".equalsIgnoreCase(hdUsuario.getPrivilegiado()))
			TipoEventoRelacionamento = listarTipoEventoRelacionamento();
		else
			TipoEventoRelacionamento = listarTipoEventoRelacionamentoSemPrivilegios(usuario);
		return TipoEventoRelacionamento;
	}

	@Override
	public List<DataMap> listarTipoEventoRelacionamento ()
	{
		Map<String, Object> params = new HashMap<String, Object>();
		// There is no filter or ORDER BY, so every row comes back in whatever order the database
		// gives, and the parameter map stays empty.
		StringBuilder sql = new StringBuilder(
				"SELECT TIPO_EVENTO_RELAC, DESCRICAO, ORIGEM, ATIVO FROM LY_TIPO_EVENTO_RELAC ");
		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarTipoEventoRelacionamentoSemPrivilegios (String usuario)
	{
		// The user code goes through the mandatory-field check before the join is built.
		Validacoes.validarCampoObrigatorio(usuario, "Código do Usuário");
		StringBuilder sql = new StringBuilder();
		// Each row is one profile link of the user. With no DISTINCT, two profiles that grant the
		// same type return that type twice.
		sql.append("SELECT LY_PADACES_TIPO_EVENTO.TIPO_EVENTO_RELAC, LY_TIPO_EVENTO_RELAC.DESCRICAO FROM ");
		sql.append("LY_PADACES_TIPO_EVENTO, PADUSUARIO, LY_TIPO_EVENTO_RELAC, USUARIO ");
		sql.append("WHERE PADUSUARIO.PADACES = LY_PADACES_TIPO_EVENTO.PADACES ");
		sql.append("AND LY_TIPO_EVENTO_RELAC.TIPO_EVENTO_RELAC = LY_PADACES_TIPO_EVENTO.TIPO_EVENTO_RELAC ");
		sql.append("AND USUARIO.USUARIO = PADUSUARIO.USUARIO ");
		sql.append("AND USUARIO.USUARIO =:usuario");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);

		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarOrigem ()
	{
		// Each origin option uses the same text for valor and descricao, and Usuário is listed
		// first. The update check below matches only the exact text Sistema.
		DataMap m = null;
		ArrayList<DataMap> listaOrigem = new ArrayList<>();
		m = new DataMap();
		listaOrigem.add(m);
		m.put("valor", "Usuário");
		m.put("descricao", "Usuário");
		m = new DataMap();
		listaOrigem.add(m);
		m.put("valor", "Sistema");
		m.put("descricao", "Sistema");
		return listaOrigem;
	}

	@Override
	public List<DataMap> listarSimNao ()
	{
		// N and S are the stored codes, and Não is listed before Sim.
		DataMap m = null;
		ArrayList<DataMap> lista = new ArrayList<>();
		m = new DataMap();
		lista.add(m);
		m.put("valor", "N");
		m.put("descricao", "Não");
		m = new DataMap();
		lista.add(m);
		m.put("valor", "S");
		m.put("descricao", "Sim");
		return lista;
	}

	/**
	 * Only updates are checked: an update whose stored or new origem is exactly Sistema is refused. Inserts
	 * and removals pass.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova,
			OperacaoDAO operacao)
	{
		// The comparison is case-sensitive, so an origem of "sistema" passes. Because
		// entidadeVelha is read here, an update reaches this point with a stored row.
		if (operacao == OperacaoDAO.ALTERACAO)
		{
			if ("Sistema".equals(entidadeVelha.getOrigem()) || "Sistema".equals(entidadeNova.getOrigem()))
				throw new LyceumException("Não é possível alterar um tipo de evento com origem Sistema.");
		}

	}
}
