/*
 * Reads user-to-unit links, either as one link found by user and faculdade or as a list joined
 * with VW_FACULDADE for names and unit data. Inserts and updates get no extra checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoUsuarioUnidadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_usuario_unidade;
import techne.lyceum.util.Validacoes;

@Service("servicoUsuarioUnidadeDAO")
public class ServicoUsuarioUnidadeDAOImpl extends ServicoUsuarioUnidadeDAOBase implements ServicoUsuarioUnidadeDAO {
	
	@Override
	protected void validarOperacao(Ly_usuario_unidade entidadeVelha, Ly_usuario_unidade entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public Ly_usuario_unidade obtemUsuarioUnidade(String usuario, String faculdade) {
		
		String sql = "select * from LY_USUARIO_UNIDADE where usuario = :usuario and faculdade = :faculdade ";
		DataMap param = new DataMap();
		param.put("usuario", usuario);
		param.put("faculdade", faculdade);
		
		// Both keys are bound as given, with no required-field check, and the single matching row
		// is mapped onto Ly_usuario_unidade.
		return (Ly_usuario_unidade) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_usuario_unidade.class);
	}
	
	@Override
	public List<DataMap> listarUsuarioUnidade(String usuario) {
		String sql = "SELECT U.USUARIO, U.FACULDADE, F.NOME_COMP, F.ENSINO, F.FISICA \n" +
					 " FROM LY_USUARIO_UNIDADE U \n" + 
					 " INNER JOIN VW_FACULDADE F ON U.FACULDADE = F.FACULDADE \n" + 
					 " WHERE 1 = 1 \n";
		DataMap param = new DataMap();

		// A null or empty usuario lists the units linked to every user, ordered by faculdade.
		if (!Validacoes.ehNullOuVazio(usuario)) {
			sql += " AND U.USUARIO = :usuario \n";
			param.put("usuario", usuario);
		}
		sql += " ORDER BY F.FACULDADE";
		return getRepositorio().buscarSqlMap(sql, param);
	}
}
