/*
 * Spring service for LY_LAYOUT_IMP_REGISTROS rows, each of which belongs to a layout. The
 * inherited base class calls the overridden hooks with the operation kind. On insertion,
 * preOperacao numbers the new row after the layout's current highest ORDEM. On insertion or
 * change, validarOperacao rejects a start position greater than the end position. listar returns
 * one layout's rows in ORDEM sequence, so it shows the numbering given at insertion.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutImpRegistrosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_registros;
import techne.lyceum.util.Validacoes;

@Service("ServicoLayoutImpRegistrosDAO")
public class ServicoLayoutImpRegistrosDAOImpl extends ServicoLayoutImpRegistrosDAOBase implements
		ServicoLayoutImpRegistrosDAO {

	/**
	 * Next free ORDEM within the layout is MAX+1, and isnull turns an empty layout into 0. Rows
	 * ordered 0, 1 and 2 give 3, and a layout with no rows gives 0.
	 */
	private Short definirOrdem(String layout) {
		StringBuilder sql = new StringBuilder(
				"select isnull((MAX(ORDEM)+1),0) as ORDEM from LY_LAYOUT_IMP_REGISTROS where 1=1 ");
		DataMap param = new DataMap();

		sql.append(" AND LAYOUT = :layout ");
		param.put("layout", layout);

		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(
				sql.toString(), param);

		return retorno.getShort("ORDEM");
	}

	@Override
	protected void preOperacao(
			Ly_layout_imp_registros entidadeVelha,
			Ly_layout_imp_registros entidadeNova,
			OperacaoDAO operacao) {

		// Changes keep the stored ORDEM; only new rows are numbered.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			entidadeNova.setOrdem(definirOrdem(entidadeNova.getLayout()));
		}
	}

	@Override
	protected void validarOperacao(
			Ly_layout_imp_registros entidadeVelha,
			Ly_layout_imp_registros entidadeNova,
			OperacaoDAO operacao) {

		// The positions are compared only when both are filled, and equal positions pass.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao
				.equals(OperacaoDAO.ALTERACAO))
				&& !Validacoes.ehNullOuVazio(entidadeNova.getPosicao_inicial())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getPosicao_final())) {

			if (entidadeNova.getPosicao_inicial() > entidadeNova
					.getPosicao_final()) {
				throw new LyceumException(
						MensagemLyceum
								.get("ServicoLayoutImpRegistrosDAO.posicao.final.nao.pode.ser.menor.inicial"));
			}
		}
	}

	@Override
	public List<Ly_layout_imp_registros> listar(String layout) {
		// A blank layout is rejected here instead of dropping the filter, as the sibling listers
		// do.
		Validacoes.validarCampoObrigatorio(layout, "Preencher Layout");
		StringBuilder sql = new StringBuilder(
				"SELECT * FROM LY_LAYOUT_IMP_REGISTROS where 1=1 ");
		DataMap param = new DataMap();

		sql.append(" AND LAYOUT = :layout ");
		param.put("layout", layout);

		sql.append("ORDER BY ORDEM");

		return this.getRepositorio().buscarSQLDTO(sql.toString(), param,
				Ly_layout_imp_registros.class);
	}

}
