/*
 * Spring service that reads LY_LAYOUT_RPS. listar returns every layout with a combined display
 * label, and obter fetches a single layout. No extra validation is applied on writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutRpsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.util.Validacoes;

@Service("servicoLayoutRpsDAO")
public class ServicoLayoutRpsDAOImpl extends ServicoLayoutRpsDAOBase implements
		ServicoLayoutRpsDAO {

	@Override
	public List<Ly_layout_rps> listar() {

		// layoutTipo joins the two columns with the SQL Server string +, so layout X with type Y
		// gives 'X - Y'.
		String sql = "SELECT *,LAYOUT+' - '+TIPO_ARQUIVO as layoutTipo FROM LY_LAYOUT_RPS ";

		sql += "ORDER BY LAYOUT";

		return this.getRepositorio().buscarSQLDTO(sql, Ly_layout_rps.class);
	}

	@Override
	public Ly_layout_rps obter(String layout) {
		String sql = "select * from Ly_layout_rps where 1=1 ";
		DataMap param = new DataMap();

		// Without a layout, the unique-result query runs over the whole table instead of a single
		// key.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql = sql + "and layout = :layout ";
			param.put("layout", layout);
		}

		return this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
				Ly_layout_rps.class);
	}

	@Override
	protected void validarOperacao(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao) {
	}

}
