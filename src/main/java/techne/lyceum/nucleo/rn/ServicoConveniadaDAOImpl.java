/*
 * Lists conveniadas and validates them before they are saved, using the repository inherited from
 * the base DAO. On insert or update, the validarOperacao hook first runs each filled flex field
 * through the flex-field service and writes the returned value back into the entity. It then
 * checks the yes/no flags and the contract dates. Query methods build SQL text and a parameter map
 * together, adding a filter only when its value is present.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoConveniadaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conveniada;
import techne.lyceum.util.Validacoes;

@Service("servicoConveniadaDAO")
public class ServicoConveniadaDAOImpl extends ServicoConveniadaDAOBase implements ServicoConveniadaDAO {

	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	public List<Ly_conveniada> listarConveniadas(String unidadeEnsino) {
		Validacoes.validarCampoObrigatorio(unidadeEnsino, "Unidade de Ensino");
		List<Ly_conveniada> listar = new ArrayList<Ly_conveniada>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("unidadeEnsino", unidadeEnsino);
		// The join to Ly_tipo_conveniado is inner, so a conveniada whose TIPO has no match is not
		// listed.
		String consultaSQL = " SELECT c.*, t.DESCRICAO as descricaoTipo" + "\n" + "from Ly_conveniada c" + "\n"
				+ "join Ly_tipo_conveniado t on c.TIPO=t.TIPO" + "\n" + "where faculdade = :unidadeEnsino";
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_conveniada.class);
		return listar;
	}

	@Override
	protected void validarOperacao(Ly_conveniada entidadeVelha, Ly_conveniada entidadeNova, OperacaoDAO operacao) {
		// Flex fields are validated before the other rules, so an entity rejected later may
		// already carry rewritten flex values.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
			Validacoes.validarCampoSimNao(entidadeNova.getSelo_qualidade(),
					"ServicoConveniadaDAO.campo.seloQualidade.invalido");
			Validacoes.validarCampoSimNao(entidadeNova.getParceiro(), "ServicoConveniadaDAO.campo.parceiro.invalido");
			// Contract dates must be given together: a start without an end, or an end without a
			// start, is rejected.
			if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_ini())
					&& Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_fim()))
					|| (Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_ini())
							&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_fim()))) {
				throw new LyceumException(MensagemLyceum.get("ServicoConveniadaDAO.validarOperacao.data.ini.fim"));
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_ini())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_contrato_fim())
					&& entidadeNova.getDt_contrato_ini().compareTo(entidadeNova.getDt_contrato_fim()) > 0) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoConveniadaDAO.validarOperacao.data.ini.maior.que.o.fim"));
			}
		}
	}

	@Override
	public List<DataMap> listarFaculdadeConveniada(String faculdade, String nomeFaculdade) {
		// "1 = 1" lets each optional filter begin with AND whether or not an earlier one was
		// added.
		String sql = "  SELECT f.FACULDADE, f.NOME_COMP, c.TIPO, c.CONVENIADO " + "  FROM LY_FACULDADE f "
				+ "  JOIN LY_CONVENIADA c ON f.FACULDADE = c.FACULDADE " + "  WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND f.FACULDADE = :faculdade ";
			params.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(nomeFaculdade)) {
			// The name is bound unchanged, so any LIKE wildcards must come from the caller;
			// without them this is an exact match.
			sql += " AND f.NOME_COMP LIKE :nomeFaculdade ";
			params.put("nomeFaculdade", nomeFaculdade);
		}
		sql += " ORDER BY f.FACULDADE ";
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Each of the ten flex fields is processed the same way: an empty one is skipped, a filled one
	 * is replaced by what the service returns for that table and column.
	 */
	private void validarFlexFields(Ly_conveniada entidadeNova) {
		// A null or empty entity leaves nothing to validate.
		if (Validacoes.ehNullOuVazio(entidadeNova)) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_01())) {
			entidadeNova.setFl_field_01(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_01", entidadeNova.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_02())) {
			entidadeNova.setFl_field_02(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_02", entidadeNova.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_03())) {
			entidadeNova.setFl_field_03(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_03", entidadeNova.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_04())) {
			entidadeNova.setFl_field_04(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_04", entidadeNova.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_05())) {
			entidadeNova.setFl_field_05(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_05", entidadeNova.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_06())) {
			entidadeNova.setFl_field_06(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_06", entidadeNova.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_07())) {
			entidadeNova.setFl_field_07(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_07", entidadeNova.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_08())) {
			entidadeNova.setFl_field_08(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_08", entidadeNova.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_09())) {
			entidadeNova.setFl_field_09(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_09", entidadeNova.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidadeNova.getFl_field_10())) {
			entidadeNova.setFl_field_10(
					servicoFlexFields.validarFlexField("Ly_conveniada", "FL_FIELD_10", entidadeNova.getFl_field_10()));
		}
	}
}
