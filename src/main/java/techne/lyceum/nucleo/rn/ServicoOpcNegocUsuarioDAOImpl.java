/*
 * Lists and validates the links between users and negotiation options in LY_OPC_NEGOC_USUARIO
 * through the inherited repository. On insert it rejects a user who already has a link, and it
 * lists users from HD_USUARIO who are not yet linked to a given option, with optional code and
 * name filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcNegocUsuarioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;

/**
 * Implementação do serviço da tabela que relaciona os usuário com as opções de negociação: LY_opc_negoc_usuario
 */
@Service("servicoOpcNegocUsuarioDAO")
public class ServicoOpcNegocUsuarioDAOImpl extends ServicoOpcNegocUsuarioDAOBase implements ServicoOpcNegocUsuarioDAO {

	@Override
	public List<Ly_opc_negoc_usuario> listar(Integer opcao) {
		// The LEFT JOIN adds the user's name when the user exists in USUARIO and keeps the link
		// even when the user does not. "where 1=1" lets the optional option filter be appended.
		String sql = "SELECT O.*, U.NOMEUSUARIO as NOME_USUARIO \n" 
				+ "FROM LY_OPC_NEGOC_USUARIO O \n"
				+ "LEFT JOIN USUARIO U ON (O.USUARIO = U.USUARIO) where 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += " AND O.OPCAO_NEGOCIACAO = :opcao ";
			params.put("opcao", opcao);
		}

		sql += "  ORDER BY O.USUARIO ";
		return getRepositorio().buscarSQLDTO(sql, params, Ly_opc_negoc_usuario.class);
	}

	@Override
	protected void validarOperacao(Ly_opc_negoc_usuario entidadeVelha, Ly_opc_negoc_usuario entidadeNova, OperacaoDAO operacao) {
		// Runs only on insert and only when a user is given. The lookup ignores the option, so a
		// user with a link to any option cannot be inserted again.
		if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getUsuario())) {
			String sql = "select 1 from Ly_opc_negoc_usuario where USUARIO = :usuario";
			DataMap param = new DataMap();
			param.put("usuario", entidadeNova.getUsuario());
			if (getRepositorio().existeRegistroSql(sql, param)) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcNegocUsuarioDAO.validarOperacao.usuario.cadastrado"));
			}
		}
	}

	@Override
	public List<DataMap> listarUsuarios(String usuario, String nomeUsuario, Integer opcao) {
		// The option is required, since it is bound in the subquery below.
		Validacoes.validarCampoObrigatorio(opcao, "Opção");

		DataMap param = new DataMap();
		param.put("opcao", opcao);
		// Excludes users already linked to this option. Users linked only to other options can
		// still be listed.
		String sql = " SELECT USUARIO, NOME FROM HD_USUARIO WHERE USUARIO not in (select USUARIO from Ly_opc_negoc_usuario where OPCAO_NEGOCIACAO = :opcao)";
		if (!Validacoes.ehNullOuVazio(usuario)) {
			param.put("usuario", usuario);
			sql += " AND USUARIO = :usuario ";
		}
		if (!Validacoes.ehNullOuVazio(nomeUsuario)) {
			param.put("nomeUsuario", "%" + nomeUsuario + "%");
			// The name is searched as a substring, wrapped as "%name%".
			sql += " AND NOME LIKE :nomeUsuario ";
		}

		return getRepositorio().buscarSqlMap(sql, param);
	}
}
