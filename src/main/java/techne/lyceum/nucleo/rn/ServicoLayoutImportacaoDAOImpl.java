/*
 * Spring service for LY_LAYOUT_IMPORTACAO records. validarOperacao adds no checks, and listar
 * reads layouts through the repository with an optional layout filter, sorted by LAYOUT.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutImportacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_importacao;
import techne.lyceum.util.Validacoes;

@Service("ServicoLayoutImportacaoDAO")
public class ServicoLayoutImportacaoDAOImpl extends
		ServicoLayoutImportacaoDAOBase implements ServicoLayoutImportacaoDAO {

	@Override
	protected void validarOperacao(Ly_layout_importacao entidadeVelha,
			Ly_layout_importacao entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_layout_importacao> listar(String layout) {
		StringBuilder sql = new StringBuilder(
				"SELECT * FROM LY_LAYOUT_IMPORTACAO where 1=1 ");
		DataMap param = new DataMap();

		// A null or blank layout leaves the filter out, so every layout is returned. The 1=1 start
		// lets the optional clause always begin with AND.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql.append(" AND LAYOUT = :layout ");
			param.put("layout", layout);
		}

		sql.append("ORDER BY LAYOUT");

		return this.getRepositorio().buscarSQLDTO(sql.toString(), param,
				Ly_layout_importacao.class);
	}

}
