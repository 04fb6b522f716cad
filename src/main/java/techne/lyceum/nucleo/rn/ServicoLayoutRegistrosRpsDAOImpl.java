/*
 * Spring service that lists LY_LAYOUT_REGISTROS_RPS records joined to their LY_LAYOUT_RPS layout,
 * with an optional layout filter. Both operation hooks are empty, so writes get no extra
 * preparation or validation here.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutRegistrosRpsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;
import techne.lyceum.util.Validacoes;

@Service("servicoLayoutRegistrosRpsDAO")
public class ServicoLayoutRegistrosRpsDAOImpl extends
		ServicoLayoutRegistrosRpsDAOBase implements ServicoLayoutRegistrosRpsDAO {

	@Autowired
	private ServicoLayoutRpsDAO servicoLayoutRpsDAO;

	@Override
	public List<Ly_layout_registros_rps> listar(String layout) {

		// The inner join drops records whose layout has no LY_LAYOUT_RPS row. It also brings the
		// parent's TIPO_ARQUIVO along under the alias tipoArquivo.
		String sql = "SELECT lrr.*, lr.TIPO_ARQUIVO as tipoArquivo \n"
				+ "FROM LY_LAYOUT_REGISTROS_RPS lrr \n"
				+ "inner join LY_LAYOUT_RPS lr on lrr.LAYOUT=lr.LAYOUT \n"
				+ "WHERE 1=1 ";

		DataMap param = new DataMap();

		// The filter is qualified with lrr because both joined tables have a LAYOUT column; a
		// blank layout lists everything.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql += "and lrr.LAYOUT = :layout ";

			param.put("layout", layout);
		}

		sql += "ORDER BY lrr.LAYOUT, lrr.ORDEM";

		return this.getRepositorio().buscarSQLDTO(sql, param,
				Ly_layout_registros_rps.class);
	}

	@Override
	protected void validarOperacao(Ly_layout_registros_rps entidadeVelha,
			Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_layout_registros_rps entidadeVelha,
			Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao) {
	}

}
