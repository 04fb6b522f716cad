/*
 * Spring service for Ly_motivo_desconto records. Writes pass through the inherited DAO base with
 * no extra checks. Reads come in three forms: the full table sorted by code, the table without a
 * fixed set of codes, and a single row fetched by its code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoDescontoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;

@Service("servicoMotivoDescontoDAO")
public class ServicoMotivoDescontoDAOImpl extends ServicoMotivoDescontoDAOBase
		implements ServicoMotivoDescontoDAO {

	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_motivo_desconto entidadeVelha, Ly_motivo_desconto entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_motivo_desconto> listarMotivosDescontosValidos() {

		// Rows whose MOTIVO_DESCONTO equals any of the seven listed codes are left out. The
		// embedded \r\n sequences are only whitespace inside the SQL text.
		return getRepositorio()
				.buscarSQLDTO("SELECT * FROM LY_MOTIVO_DESCONTO \r\n"
						+ "WHERE MOTIVO_DESCONTO  NOT IN \r\n"
						+ "('Estorno', 'Cancelamento', 'Trancamento', 'Dispensa', \r\n"
						+ "'PlanoPagamento', 'SERIE_INCOMPL', 'Migração')", Ly_motivo_desconto.class);
	}

	@Override
	public Ly_motivo_desconto obter(String motivoDesconto) {
		Validacoes.validarCampoObrigatorio(motivoDesconto, "Motivo do Desconto");
		DataMap param = new DataMap();
		param.put("motivoDesconto", motivoDesconto);
		// The code is required, and at most one row is expected because the lookup matches
		// MOTIVO_DESCONTO exactly.
		return getRepositorio().buscarResultadoUnicoSQLDTO("SELECT * FROM LY_MOTIVO_DESCONTO WHERE MOTIVO_DESCONTO = :motivoDesconto", param,
				Ly_motivo_desconto.class);
	}
	
	@Override
	public List<Ly_motivo_desconto> listarMotivosDescontos() {
		
		String sql = " SELECT * FROM LY_MOTIVO_DESCONTO ORDER BY MOTIVO_DESCONTO " ;
		
		return getRepositorio().buscarSQLDTO(sql, null, Ly_motivo_desconto.class);
		
	}
}
