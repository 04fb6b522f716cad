/*
 * Manages course and voucher-batch links in LY_VOUCHER_CURSO. On insert, validarOperacao converts
 * the batch id to BigDecimal and calls existeCursoAssociado, which requires both values and looks
 * for a row with the same course and batch. A match rejects the insert with a LyceumException.
 * listar builds an optional-filter query and hands the QueryAttributes to the repository.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoVoucherCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_voucher_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoVoucherCursoDAO")
public class ServicoVoucherCursoDAOImpl extends ServicoVoucherCursoDAOBase
		implements ServicoVoucherCursoDAO {
	
	@Override
	protected void validarOperacao(Ly_voucher_curso entidadeVelha, Ly_voucher_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// The conversion reads getId_lote_voucher().longValue() before existeCursoAssociado's
			// required-field checks run, so the batch id must already be set on the new entity.
			BigDecimal bd = new BigDecimal(entidadeNova.getId_lote_voucher().longValue());
			
			if (this.existeCursoAssociado(entidadeNova.getCurso(), bd)) {
				throw new LyceumException("Curso j\u00e1 associado a este voucher");
			}
		}
	}
	
	public boolean existeCursoAssociado(String curso, BigDecimal idLoteVoucher) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "Voucher");
		
		DataMap param = new DataMap();
		
		String sql = "SELECT 1 FROM LY_VOUCHER_CURSO  WHERE 1 = 1 ";
		
		sql += " AND CURSO = :curso ";
		param.put("curso", curso);
		
		sql += " AND ID_LOTE_VOUCHER = :idLoteVoucher ";
		param.put("idLoteVoucher", idLoteVoucher);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}

	public List<Ly_voucher_curso> listar(String curso, Long idLoteVoucher, QueryAttributes queryAttributes) {
		DataMap param = new DataMap();
		// Each filter is added only when non-empty. With neither filter, every link row is
		// returned, and queryAttributes is passed through unchanged.
		String sql = "SELECT * FROM LY_VOUCHER_CURSO  WHERE 1 = 1 ";
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			param.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(idLoteVoucher)) {
			sql += " AND ID_LOTE_VOUCHER = :idLoteVoucher ";
			param.put("idLoteVoucher", idLoteVoucher);
		}
		
		return getRepositorio().buscarSQLDTO(sql, 
				param, Ly_voucher_curso.class, queryAttributes);
	}

}
