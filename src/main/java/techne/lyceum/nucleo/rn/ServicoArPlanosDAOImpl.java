/*
 * Queries AR plans and debit entries through the inherited repository, appending a filter and
 * binding its named parameter only for each argument that is non-empty, and generates an AR debt
 * from an existing debit. executaProcedureGeraDividaAR loads the original debit, takes the course
 * from the student's record, requires a matching AR plan and refuses when an AR debt already
 * points back to that debit. It then copies the debit's fields into Gera_debito_ar parameters and
 * runs the procedure, reading the error text and the new debt id back from the same parameter
 * object.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Gera_debito_ar;
import techne.lyceum.nucleo.rn.dao.ServicoArPlanosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ar_planos;
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;
import techne.lyceum.util.Validacoes;

@Service("servicoArPlanosDAO")
public class ServicoArPlanosDAOImpl extends ServicoArPlanosDAOBase implements ServicoArPlanosDAO {
	/**
	 * Used only to look up the debit's student, whose course selects the AR plan.
	 */
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	/**
	 * Adds no checks of its own for AR plan operations.
	 */
	@Override
	protected void validarOperacao(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova, OperacaoDAO operacao) {
	
		
		
	}


	@Override
	public List<Ly_ar_planos> listar(Short anoRef, Byte periodoRef, String codCurso, Short anoIni, Byte mesIni) {
		// The inner join to LY_CURSO drops plans whose course has no LY_CURSO row and supplies the
		// course NOME, while WHERE 1 = 1 lets every optional filter start with AND.
		StringBuilder sql = new StringBuilder (
		" SELECT ap.*, cur.NOME " +
		" FROM LY_AR_PLANOS ap " +
		" JOIN LY_CURSO cur ON ap.CURSO = cur.CURSO " +
		" WHERE 1 = 1 ");
		Map<String, Object> params = new HashMap<String, Object>();
	
		// With all arguments null every plan is returned; executaProcedureGeraDividaAR passes null
		// for anoIni and mesIni, so only year, period and course restrict it.
		if (!Validacoes.ehNullOuVazio(anoRef)) {
			sql.append(" AND ap.ANO_REF = :anoRef ");
			params.put("anoRef", anoRef);
		}
		if (!Validacoes.ehNullOuVazio(periodoRef)) {
			sql.append(" AND ap.PERIODO_REF = :periodoRef ");
			params.put("periodoRef", periodoRef);
		}
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" AND ap.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		if (!Validacoes.ehNullOuVazio(anoIni)) {
			sql.append(" AND ap.ANO_INI = :anoIni ");
			params.put("anoIni", anoIni);
		}
		if (!Validacoes.ehNullOuVazio(mesIni)) {
			sql.append(" AND ap.MES_INI = :mesIni ");
			params.put("mesIni", mesIni);
		}
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_ar_planos.class);
	}
	
	/**
	 * Built the same way as listar, and any of the four arguments may be null.
	 */
	public List<Ly_lanc_debito> listarLancDeb(Long lancDeb, Short anoRef, Byte periodoRef, String aluno) {
		StringBuilder sql = new StringBuilder (
				" SELECT * FROM Ly_lanc_debito " +
				" WHERE 1 = 1 ");
		Map<String, Object> params = new HashMap<String, Object>(); 
		if (!Validacoes.ehNullOuVazio(lancDeb)) {
			sql.append(" AND lanc_deb = :lancDeb ");
			params.put("lancDeb", lancDeb);
		}
		if (!Validacoes.ehNullOuVazio(anoRef)) {
			sql.append(" AND ANO_REF = :anoRef ");
			params.put("anoRef", anoRef);
		}
		if (!Validacoes.ehNullOuVazio(periodoRef)) {
			sql.append(" AND PERIODO_REF = :periodoRef ");
			params.put("periodoRef", periodoRef);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql.append(" AND aluno = :aluno ");
			params.put("aluno", aluno);
		}
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_lanc_debito.class);
	}
	
	/**
	 * executaProcedureGeraDividaAR treats a null or empty result of this lookup as an invalid
	 * original debt.
	 */
	public Ly_lanc_debito obterLancDeb(Long lancDeb) {
		StringBuilder sql = new StringBuilder (
				" SELECT * FROM Ly_lanc_debito WHERE lanc_deb = :lancDeb ");
		Map<String, Object> params = new HashMap<String, Object>(); 
		
		params.put("lancDeb", lancDeb);
	
		return (Ly_lanc_debito) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_lanc_debito.class);
	}
	
	/**
	 * True when some debit coded 'AR' already names lancDeb as its divida_orig, the field the
	 * generation below fills with the source debit's id.
	 */
	public boolean existeDividaAR(Long lancDeb) {
		String sql = " SELECT * FROM Ly_lanc_debito " +
		" WHERE codigo_lanc = 'AR' and divida_orig = :lancDeb ";
		
		Map<String, Object> params = new HashMap<String, Object>(); 
		params.put("lancDeb", lancDeb);
		return getRepositorio().existeRegistroSql(sql, params);		
	}
	@Override
	public Long executaProcedureGeraDividaAR(Long lancDebOriginal) {
		Gera_debito_ar.Params pars = new Gera_debito_ar.Params();
		
		
		// All three preconditions (an existing original debt, a configured plan and no earlier AR
		// debt) are checked before the procedure runs, so a failure here means it was never
		// called.
		Ly_lanc_debito dividaOriginal = this.obterLancDeb(lancDebOriginal);
		if (Validacoes.ehNullOuVazio(dividaOriginal)) {
			throw new LyceumException("Dívida original inválida!");
		}
		// The course comes from the student's record, not from the debt, and the result of
		// obterAluno is dereferenced without a check.
		String curso = servicoAlunoDAO.obterAluno(dividaOriginal.getAluno()).getCurso();
		// For ano_ref A, periodo_ref P and course C the message reads "Não existe Plano AR
		// configurado para A/P e curso do aluno: C."
		if (Validacoes.ehNullOuVazio(listar(dividaOriginal.getAno_ref(), dividaOriginal.getPeriodo_ref(), curso, null, null))) {
			throw new LyceumException(new StringBuilder("Não existe Plano AR configurado para ")
				.append(dividaOriginal.getAno_ref())
				.append("/")
				.append(dividaOriginal.getPeriodo_ref())
				.append(" e curso do aluno: ")
				.append(curso)
				.append(".").toString());
		}
		if (existeDividaAR(lancDebOriginal)) {
			throw new LyceumException("Já existe uma dívida AR associada à esta dívida.");
		}
		pars.setAluno(dividaOriginal.getAluno());
		// ano_ref, periodo_ref and lanc_deb are converted without a null check, so they must be
		// present, while the optional numeric fields below are guarded and pass null when absent.
		pars.setAno_ref(new BigDecimal(dividaOriginal.getAno_ref()));
		pars.setPeriodo_ref(new BigDecimal(dividaOriginal.getPeriodo_ref()));
		pars.setCodigo_lanc(dividaOriginal.getCodigo_lanc());
		pars.setData(dividaOriginal.getData());
		pars.setDescricao(dividaOriginal.getDescricao());
		pars.setDivida_orig(new BigDecimal(dividaOriginal.getLanc_deb()));
		// erro starts null, so any text in it after execute came from the procedure.
		String erro = null;
		pars.setErro(erro);
		pars.setFl_field_01(dividaOriginal.getFl_field_01());
		pars.setFl_field_02(dividaOriginal.getFl_field_02());
		pars.setFl_field_03(dividaOriginal.getFl_field_03());
		pars.setFl_field_04(dividaOriginal.getFl_field_04());
		pars.setFl_field_05(dividaOriginal.getFl_field_05());
		pars.setFl_field_06(dividaOriginal.getFl_field_06());
		pars.setFl_field_07(dividaOriginal.getFl_field_07());
		pars.setFl_field_08(dividaOriginal.getFl_field_08());
		pars.setFl_field_09(dividaOriginal.getFl_field_09());
		pars.setFl_field_10(dividaOriginal.getFl_field_10());
		pars.setGrupo(dividaOriginal.getGrupo());
		pars.setItem_solicitacao(dividaOriginal.getItem_solicitacao() != null ? new BigDecimal(dividaOriginal.getItem_solicitacao()) : null );
		pars.setLote(dividaOriginal.getLote() != null ? new BigDecimal(dividaOriginal.getLote()) : null);
		pars.setMatricula(dividaOriginal.getMatricula());
		pars.setSolicitacao(dividaOriginal.getSolicitacao() != null ? new BigDecimal(dividaOriginal.getSolicitacao()) : null);
		pars.setTrancado_calculo(dividaOriginal.getTrancado_calculo());
		pars.setValor(dividaOriginal.getValor());
		Gera_debito_ar.execute(getRepositorio(), pars);
		erro = pars.getErro();
		if (!Validacoes.ehNullOuVazio(erro)) {
			throw new LyceumException(new StringBuilder("Erro ao gerar dívida AR: ").append(erro).toString());
		}
		// A run that reports no error but also returns no id is still a failure, blamed on the AR
		// plan configuration.
		if (pars.getLanc_deb_ar() != null) {
			return pars.getLanc_deb_ar().longValue();
		} else {
			throw new LyceumException("Dívida AR não gerada. Verifique as configurações de plano AR.");
		}
		
	}
	
	
}
