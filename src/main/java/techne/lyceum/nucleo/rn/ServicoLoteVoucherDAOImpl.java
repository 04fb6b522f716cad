/*
 * Persists and queries voucher lots (LY_LOTE_VOUCHER). Before each insert or update, the DAO base
 * calls the validation hook with the discount and date rules. Listing builds a dynamic SQL query
 * with optional filters on the lot and on its vouchers' person or company. Fetching a single lot
 * requires an id or a voucher code.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoLoteVoucherDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lote_voucher;
import techne.lyceum.util.Validacoes;

@Service("servicoLoteVoucherDAO")
public class ServicoLoteVoucherDAOImpl extends ServicoLoteVoucherDAOBase implements ServicoLoteVoucherDAO {

	@Override
	protected void validarOperacao(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) {

		// Only insert and update are checked; other operations pass through without validation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			// The discount must be strictly positive whatever its type, so 0 or -5 is rejected.
			if (entidadeNova.getDesconto().doubleValue() <= 0) {
				throw new LyceumException("Desconto não pode ser menor ou igual a zero");
			}

			// A percentage discount is capped at 100. For example, 150 with type PERCENTUAL is
			// rejected, while 150 with any other type is accepted.
			if (entidadeNova.getDesc_perc_valor().equalsIgnoreCase("PERCENTUAL") && entidadeNova.getDesconto().doubleValue() > 100) {
				throw new LyceumException("Para o tipo desconto Percentual, o desconto não pode ser maior que 100");
			}
			
			// The end date is optional; when given, it may equal the start date but not precede
			// it.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && entidadeNova.getDt_fim().compareTo(entidadeNova.getDt_ini()) < 0) {
				throw new LyceumException("Data fim não pode ser menor que a data de início.");
			}
			
			if(!Validacoes.ehAlphaNumerico(entidadeNova.getVoucher())){
				throw new LyceumException("O voucher não deve possuir caracteres especiais, apenas letras e números");
			}
		}
	}

	@Override
	public List<Ly_lote_voucher> listar(Long pessoa, String empresa, String email, String codigo, String descricao, BigDecimal valor, QueryAttributes queryAttributes) {
		DataMap param = new DataMap();

		// The LEFT JOINs can repeat a lot once per matching voucher, which DISTINCT collapses.
		// "WHERE 1 = 1" lets each filter below be appended uniformly as "AND ...".
		String sql = "SELECT DISTINCT LV.* FROM LY_LOTE_VOUCHER LV " + " LEFT JOIN LY_VOUCHER V ON V.ID_LOTE_VOUCHER = LV.ID_LOTE_VOUCHER "
				+ " LEFT JOIN LY_PESSOA P ON P.PESSOA = V.PESSOA " + " LEFT JOIN LY_EMPRESA E ON E.EMPRESA = V.EMPRESA "
				+ " LEFT JOIN LY_PESSOA PE ON PE.PESSOA = E.PESSOA " + " WHERE 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += " AND V.PESSOA = :pessoa ";
			param.put("pessoa", pessoa);
		}

		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql += " AND V.EMPRESA = :empresa ";
			param.put("empresa", empresa);
		}

		if (!Validacoes.ehNullOuVazio(email)) {
			// The email matches either the voucher holder's own email or the email of the person
			// linked to the voucher's company.
			sql += " AND (P.E_MAIL = :email OR PE.E_MAIL = :email) ";
			param.put("email", email);
		}

		if (!Validacoes.ehNullOuVazio(codigo)) {
			// Substring match: codigo "ABC" becomes LIKE '%ABC%' through SQL + concatenation
			// around the bound parameter.
			sql += "AND LV.VOUCHER like '%'+ :codigo +'%' ";
			param.put("codigo", codigo);
		}

		if (!Validacoes.ehNullOuVazio(descricao)) {
			sql += " AND LV.DESCRICAO like '%'+ :descricao +'%' ";
			param.put("descricao", descricao);
		}

		// The value filter matches the discount amount exactly.
		if (!Validacoes.ehNullOuVazio(valor)) {
			sql += " AND LV.DESCONTO = :valor ";
			param.put("valor", valor);
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_lote_voucher.class, queryAttributes);
	}

	@Override
	public Ly_lote_voucher obter(Long idLoteVoucher, String voucher) {
		DataMap param = new DataMap();

		// At least one key is required. When both are given, both must match the same row.
		if (Validacoes.ehNullOuVazio(idLoteVoucher) && Validacoes.ehNullOuVazio(voucher)) {
			throw new LyceumException("Informe o ID ou o Voucher do lote para a busca.");
		}

		String sql = "SELECT * FROM LY_LOTE_VOUCHER  WHERE 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(idLoteVoucher)) {
			param.put("idLoteVoucher", idLoteVoucher);
			sql += " AND ID_LOTE_VOUCHER = :idLoteVoucher ";
		}

		if (!Validacoes.ehNullOuVazio(voucher)) {
			param.put("voucher", voucher);
			sql += " AND VOUCHER = :voucher ";
		}

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_lote_voucher.class);
	}

}
