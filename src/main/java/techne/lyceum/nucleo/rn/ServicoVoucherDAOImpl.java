/*
 * Manages the individual vouchers of a voucher batch: numbering new ones, keeping a batch within
 * its quantity, generating many at once, listing them with filters, and checking whether a voucher
 * code may be applied to a prospect's cart or to a given list of course offers. A voucher counts
 * as used once a LY_COMPRA_OFERTA row carries its batch id and voucher id, and the availability
 * queries skip those rows. The overridden preOperacao and validarOperacao hooks receive the
 * operation type and act on insert and alteration. Batches are looked up through
 * servicoLoteVoucherDAO, by id or by code, and the cart's offer count comes from
 * servicoProspectoCarrinhoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoVoucherDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lote_voucher;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.tabela.Ly_voucher;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoVoucherDAO")
public class ServicoVoucherDAOImpl extends ServicoVoucherDAOBase implements ServicoVoucherDAO {


	/**
	 * Used in two ways: obter(null, code) finds the batch for a voucher code in the validation
	 * methods, and obter(id, null) loads the batch quantity in validaQuantVoucher.
	 */
	@Autowired
	private ServicoLoteVoucherDAO servicoLoteVoucherDAO;

	/**
	 * Supplies the number of offers in a prospect's cart, which decides whether course-bound
	 * vouchers are refused and which query obterVoucherDisponivelCarrinho tries first.
	 */
	@Autowired
	private ServicoProspectoCarrinhoDAO servicoProspectoCarrinhoDAO;

	/**
	 * On insert only, fills a missing voucher id with the batch's current maximum plus one, so the
	 * first voucher of an empty batch gets 1 (max 0 + 1). An id that is already set is kept,
	 * though the maximum is still queried.
	 */
	@Override
	protected void preOperacao(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			Long idUltimoVoucher = obterUltimoIdVoucher(entidadeNova.getId_lote_voucher());

			if (Validacoes.ehNullOuVazio(entidadeNova.getId_voucher())) {
				entidadeNova.setId_voucher(idUltimoVoucher + 1L);
			}
		}
	}

	/**
	 * On insert, checks that one more voucher still fits the batch quantity, so a batch of 10 that
	 * already holds 10 vouchers rejects the insert (1 + 10 > 10). On insert or alteration, a
	 * voucher may carry a pessoa or an empresa but not both; having neither passes.
	 */
	@Override
	protected void validarOperacao(Ly_voucher entidadeVelha, Ly_voucher entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			validaQuantVoucher(entidadeNova.getId_lote_voucher(), Long.parseLong("1"));
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if ( ! ( Validacoes.ehNullOuVazio( entidadeNova.getPessoa() ) ) && ! ( Validacoes.ehNullOuVazio( entidadeNova.getEmpresa() ) ) ) {
				throw new LyceumException( "Informa uma pessoa ou uma empresa, não ambos.");
			}
		}
	}

	/**
	 * Checks in order that the code names a batch, that a course-bound voucher is not used with a
	 * cart of more than one offer, that the batch has an unused voucher open to the prospect's
	 * person or company, that some voucher of the batch is unused, that today is within the batch
	 * dates, and that the batch's course links cover the cart's course. Each failure throws
	 * LyceumException with a message key; returning normally means the voucher is accepted.
	 */
	@Override
	public void validarVoucherCarrinho(String voucher, Long idProspecto) {

		Validacoes.validarCampoObrigatorio(voucher, "Voucher");
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");

		Ly_lote_voucher loteVoucher = servicoLoteVoucherDAO.obter(null, voucher);
		if (Validacoes.ehNullOuVazio(loteVoucher)) {
			throw new LyceumException(MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.inexistente"));
		} else if (servicoProspectoCarrinhoDAO.obterQuantidadeOfertasCarrinho(idProspecto) > 1
				&& voucherEstaAssociadoACurso(voucher)) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.nao.pode.ser.usado.carrinho"));
		} else if (!validaSeVoucherPodeSerUsadoPeloProspecto(loteVoucher.getId_lote_voucher(), idProspecto)) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.nao.pode.ser.usado.carrinho"));
		} else {
			validaSeTodosOsVouchersJahForamUtilizados(loteVoucher.getId_lote_voucher());
			validaSeLoteVoucherEstaNoPeriodoDeValidade(loteVoucher.getDt_ini(), loteVoucher.getDt_fim());

			// Reads the course of the prospect's cart offers as one row; the course test that
			// follows passes any course when the batch has no course links.
			String sqlCursos = " SELECT oc.CURSO "
					+ " FROM LY_PROSPECTO_CARRINHO pc "
					+ " JOIN LY_OFERTA_CURSO oc ON pc.OFERTA_DE_CURSO = oc.OFERTA_DE_CURSO "
					+ " WHERE pc.ID_PROSPECTO_CAPTACAO = :idProspecto ";
			DataMap param = new DataMap();
			param.put("idProspecto", idProspecto);
			DataMap curso = getRepositorio().buscaResultadoUnicoSql(sqlCursos, param);

			if (!validaSeVoucherPodeSerUsadoNoCurso(loteVoucher.getId_lote_voucher(), curso.getString("CURSO"))) {
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoVoucherDAO.validar.voucher.curso.carrinho"),
						curso.getString("CURSO"));
			}
		}
	}

	/**
	 * Same idea as validarVoucherCarrinho, but driven by an explicit list of offer ids instead of
	 * the stored cart. More than one offer rules out course-bound vouchers. This version does not
	 * test per-prospect eligibility or whether unused vouchers remain; idProspecto is only checked
	 * as required.
	 */
	@Override
	public void validarVoucherOfertas(String voucher, Long idProspecto, List<Long> ofertasCurso) {
		Validacoes.validarCampoObrigatorio(voucher, "Voucher");
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");
		Validacoes.validarCampoObrigatorio(ofertasCurso, "Lista de Ofertas");

		Ly_lote_voucher loteVoucher = servicoLoteVoucherDAO.obter(null, voucher);
		if (Validacoes.ehNullOuVazio(loteVoucher)) {
			throw new LyceumException(MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.inexistente"));
		} else if (ofertasCurso.size() > 1 && voucherEstaAssociadoACurso(voucher)) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.nao.pode.ser.usado.carrinho"));
		} else {
			validaSeLoteVoucherEstaNoPeriodoDeValidade(loteVoucher.getDt_ini(), loteVoucher.getDt_fim());

			// Joins the offer ids into the text of an IN list, e.g. [5, 8, 13] becomes "5, 8, 13".
			int i = 0;
			String listaOfertasIn = "";
			for (Long ofertaCurso : ofertasCurso) {
				if (i == 0) {
					listaOfertasIn = ofertaCurso.toString();
				} else {
					listaOfertasIn += ", " + ofertaCurso.toString();
				}
				i++;
			}

			String sqlCursos = new StringBuilder()
					.append(" SELECT oc.CURSO ")
					.append(" FROM LY_OFERTA_CURSO oc ")
					.append(" WHERE oc.OFERTA_DE_CURSO IN ( ")
					.append(listaOfertasIn)
					.append(" ) ").toString();

			// Called without parameters because the offer ids are written into the SQL text.
			DataMap curso = getRepositorio().buscaResultadoUnicoSql(sqlCursos);

			if (!validaSeVoucherPodeSerUsadoNoCurso(loteVoucher.getId_lote_voucher(), curso.getString("CURSO"))) {
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoVoucherDAO.validar.voucher.curso.carrinho"),
						curso.getString("CURSO"));
			}
		}
	}

	/**
	 * Returns an unused voucher of the batch with this code, together with the batch's code,
	 * description, discount fields and dates. For a cart of at most one offer it first looks for a
	 * voucher whose batch is linked to the cart's course. If none is found, or the cart has
	 * several offers, it takes any unused voucher of the batch with no course filter.
	 */
	@Override
	public Ly_voucher obterVoucherDisponivelCarrinho(String voucher, Long idProspecto) {
		Validacoes.validarCampoObrigatorio(voucher, "Voucher");
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");

		if ( servicoProspectoCarrinhoDAO.obterQuantidadeOfertasCarrinho( idProspecto ) <= 1 ) {
			//	único curso, voucher pode ser específico para um curso
			String sql = " SELECT v.*, lv.VOUCHER, lv.DESCRICAO, lv.DESC_PERC_VALOR, lv.DT_INI, lv.DT_FIM, lv.DESCONTO "
				+ " FROM LY_VOUCHER v "
				+ " INNER JOIN LY_VOUCHER_CURSO vc ON v.ID_LOTE_VOUCHER = vc.ID_LOTE_VOUCHER "
				+ " INNER JOIN LY_LOTE_VOUCHER lv ON v.ID_LOTE_VOUCHER = lv.ID_LOTE_VOUCHER "
				+ " WHERE lv.VOUCHER = :voucher "
				+ " AND EXISTS (SELECT 1 FROM LY_PROSPECTO_CARRINHO pc "
				+ " JOIN LY_OFERTA_CURSO oc ON pc.OFERTA_DE_CURSO = oc.OFERTA_DE_CURSO "
				+ " WHERE pc.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
				+ " AND oc.CURSO = vc.CURSO) "
				+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
				+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
				+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";
			DataMap param = new DataMap();
			param.put( "voucher", voucher );
			param.put( "idProspectoCaptacao", idProspecto );
			Ly_voucher vCurso = ( Ly_voucher ) getRepositorio( ).buscarResultadoUnicoSQLDTO(
				sql,
				param,
				Ly_voucher.class );

			// When no course-linked voucher matches, control falls through to the general query,
			// so a batch without LY_VOUCHER_CURSO rows still yields a voucher.
			if ( ! ( Validacoes.ehNullOuVazio( vCurso ) ) ) {
				return vCurso;
			}
		}

		// Matches any voucher of the batch with no purchase row, whatever its course, pessoa or
		// empresa.
		String sql = " SELECT v.*, lv.VOUCHER, lv.DESCRICAO, lv.DESC_PERC_VALOR, lv.DT_INI, lv.DT_FIM, lv.DESCONTO "
			+ " FROM LY_VOUCHER v "
			+ " INNER JOIN LY_LOTE_VOUCHER lv ON v.ID_LOTE_VOUCHER = lv.ID_LOTE_VOUCHER "
			+ " WHERE lv.VOUCHER = :voucher "
			+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
			+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
			+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";

		DataMap param = new DataMap();
		param.put( "voucher", voucher );

		return( Ly_voucher ) getRepositorio( ).buscarResultadoUnicoSQLDTO(
			sql,
			param,
			Ly_voucher.class );
	} // obterVoucherDisponivelCarrinho


	/**
	 * Same two-step lookup as obterVoucherDisponivelCarrinho, but the course match uses the given
	 * offer ids placed in an IN list, and the course-linked query is tried only when the list
	 * holds at most one offer.
	 */
	@Override
	public Ly_voucher obterVoucherDisponivelOfertas(String voucher, Long idProspecto, List<Long> ofertasCurso) {
		Validacoes.validarCampoObrigatorio(voucher, "Voucher");
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");
		Validacoes.validarCampoObrigatorio(ofertasCurso, "Lista de Ofertas");

		// Only the course-linked query below uses this list text.
		int i = 0;
		String listaOfertasIn = "";

		for (Long ofertaCurso : ofertasCurso) {
			if (i == 0) {
				listaOfertasIn = ofertaCurso.toString();
			} else {
				listaOfertasIn += ", " + ofertaCurso.toString();
			}
			i++;
		}

		if (ofertasCurso.size() <= 1) {
			String sql =  new StringBuilder()
				.append(" SELECT v.*, lv.VOUCHER, lv.DESCRICAO, lv.DESC_PERC_VALOR, lv.DT_INI, lv.DT_FIM, lv.DESCONTO ")
				.append(" FROM LY_VOUCHER v ")
				.append(" INNER JOIN LY_VOUCHER_CURSO vc ON v.ID_LOTE_VOUCHER = vc.ID_LOTE_VOUCHER ")
				.append(" INNER JOIN LY_LOTE_VOUCHER lv ON v.ID_LOTE_VOUCHER = lv.ID_LOTE_VOUCHER ")
				.append(" WHERE lv.VOUCHER = :voucher ")
				.append(" AND EXISTS (SELECT 1 FROM LY_OFERTA_CURSO oc ")
				.append(" WHERE oc.OFERTA_DE_CURSO IN (").append(listaOfertasIn).append(") ")
				.append(" AND oc.CURSO = vc.CURSO) ")
				.append(" AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co ")
				.append(" WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER ")
				.append(" AND co.ID_VOUCHER = v.ID_VOUCHER) ").toString();

			DataMap param = new DataMap();
			param.put("voucher", voucher);

			Ly_voucher vCurso = (Ly_voucher) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_voucher.class);

			if (!Validacoes.ehNullOuVazio(vCurso)) {
				return vCurso;
			}
		}

		String sql = " SELECT v.*, lv.VOUCHER, lv.DESCRICAO, lv.DESC_PERC_VALOR, lv.DT_INI, lv.DT_FIM, lv.DESCONTO "
			+ " FROM LY_VOUCHER v "
			+ " INNER JOIN LY_LOTE_VOUCHER lv ON v.ID_LOTE_VOUCHER = lv.ID_LOTE_VOUCHER "
			+ " WHERE lv.VOUCHER = :voucher "
			+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
			+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
			+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";

		DataMap param = new DataMap();
		param.put("voucher", voucher);

		return (Ly_voucher) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_voucher.class);
	} // obterVoucherDisponivelOfertas

	/**
	 * Returns true when the course is null or empty or the batch has no LY_VOUCHER_CURSO rows;
	 * otherwise true only if one of those rows names this course. Example: a batch linked to
	 * courses A and B gives false for C, while a batch with no links gives true for C.
	 */
	private Boolean validaSeVoucherPodeSerUsadoNoCurso(Long idLoteVoucher, String curso) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID Lote Voucher");

		Boolean ret = true;

		if (!Validacoes.ehNullOuVazio(curso)) {
			//Testa para ver se voucher tem associação com curso
			String sql1 = " SELECT 1 FROM LY_VOUCHER_CURSO "
					+ " WHERE ID_LOTE_VOUCHER = :idLoteVoucher ";

			DataMap param = new DataMap();
			param.put("idLoteVoucher", idLoteVoucher);

			if (getRepositorio().existeRegistroSql(sql1, param)) {
				//testa curso relacionado ao voucher passado
				String sql2 = " SELECT 1 FROM LY_VOUCHER_CURSO "
						+ " WHERE ID_LOTE_VOUCHER = :idLoteVoucher "
						+ " AND CURSO = :curso ";

				// Added to the same map, so the second query binds both idLoteVoucher and curso.
				param.put("curso", curso);

				if (!getRepositorio().existeRegistroSql(sql2, param)) {
					ret = false;
				}
			}
		}

		return ret;
	}

	/**
	 * Loads the prospect by id and checks whether the batch still has an unused voucher that is
	 * either unassigned or assigned to the prospect's pessoa. When the prospect has no pessoa, the
	 * same test is made against its empresa.
	 */
	private Boolean validaSeVoucherPodeSerUsadoPeloProspecto(Long idLoteVoucher, Long idProspecto) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID Lote Voucher");
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");

		Ly_prospecto_captacao pc = (Ly_prospecto_captacao) getRepositorio().buscarPorId(idProspecto, Ly_prospecto_captacao.class);

		if (!Validacoes.ehNullOuVazio(pc.getPessoa())) {
			String sql1 = " SELECT 1 FROM LY_VOUCHER v "
					+ " WHERE v.ID_LOTE_VOUCHER = :idLoteVoucher "
					+ " AND (v.PESSOA IS NULL OR v.PESSOA = :pessoa) "
					+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
					+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
					+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";

			DataMap pars1 = new DataMap();
			pars1.put("idLoteVoucher", idLoteVoucher);
			pars1.put("pessoa", pc.getPessoa());

			return getRepositorio().existeRegistroSql(sql1, pars1);
		} else {
			// If the prospect's empresa is also null, only vouchers with a null EMPRESA match,
			// since comparing a column to a null parameter with = is never true in SQL.
			String sql1 = " SELECT 1 FROM LY_VOUCHER v "
					+ " WHERE v.ID_LOTE_VOUCHER = :idLoteVoucher "
					+ " AND (v.EMPRESA IS NULL OR v.EMPRESA = :empresa) "
					+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
					+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
					+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";

			DataMap pars1 = new DataMap();
			pars1.put("idLoteVoucher", idLoteVoucher);
			pars1.put("empresa", pc.getEmpresa());

			return getRepositorio().existeRegistroSql(sql1, pars1);
		}
	}

	/**
	 * True when the batch with this code has at least one LY_VOUCHER_CURSO row, that is, when the
	 * batch is limited to certain courses.
	 */
	private Boolean voucherEstaAssociadoACurso(String voucher) {
		Validacoes.validarCampoObrigatorio(voucher, "Voucher");
		String sql1 = " SELECT 1 FROM LY_VOUCHER_CURSO vc  JOIN LY_LOTE_VOUCHER lv ON vc.ID_LOTE_VOUCHER = lv.ID_LOTE_VOUCHER WHERE lv.VOUCHER = :voucher ";

		DataMap param = new DataMap();
		param.put("voucher", voucher);

		return getRepositorio().existeRegistroSql(sql1, param);
	}

	/**
	 * Throws the ja.utilizado message when every voucher of the batch has a purchase row, which
	 * also happens for a batch with no vouchers at all.
	 */
	private void validaSeTodosOsVouchersJahForamUtilizados(Long idLoteVoucher) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID Lote Voucher");
		String sql1 = " SELECT 1 FROM LY_VOUCHER v "
				+ " WHERE v.ID_LOTE_VOUCHER = :idLoteVoucher "
				+ " AND NOT EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA co "
				+ " WHERE co.ID_LOTE_VOUCHER = v.ID_LOTE_VOUCHER "
				+ " AND co.ID_VOUCHER = v.ID_VOUCHER) ";

		DataMap param1 = new DataMap();
		param1.put("idLoteVoucher", idLoteVoucher);

		if (!getRepositorio().existeRegistroSql(sql1, param1)) {
			throw new LyceumException(MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.ja.utilizado"));
		}
	}

	/**
	 * Passes when now is on or after dtIni and either dtFim is null or empty or now is on or
	 * before dtFim; every other case throws fora.da.validade. Example: dtIni yesterday with no
	 * dtFim passes, while dtFim yesterday throws.
	 */
	private void validaSeLoteVoucherEstaNoPeriodoDeValidade(Date dtIni, Date dtFim) {
		Validacoes.validarCampoObrigatorio(dtIni, "Data Inicial do Voucher");
		if (DataUtil.dataPosteriorOuIgual(new Date(), dtIni)) {
			if (Validacoes.ehNullOuVazio(dtFim)
					|| (DataUtil.dataPosteriorOuIgual(new Date(), dtIni)
							&& DataUtil.dataAnteriorOuIgual(new Date(), dtFim))) {

			} else {
				throw new LyceumException(MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.fora.da.validade"));
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("ServicoVoucherDAO.validar.voucher.fora.da.validade"));
		}
	}

	/**
	 * Lists vouchers with a USADO flag ('S' when a purchase row exists, 'N' otherwise), the
	 * person's name and e-mail, the company's name, and the e-mail of the company's person. The
	 * "WHERE 1 = 1" lets each non-empty filter append its own AND clause with a bound parameter;
	 * with every filter empty the query returns all vouchers.
	 */
	@Override
	public List<Ly_voucher> listar(Long idLoteVoucher, String empresa, Long pessoa,
			QueryAttributes queryAttributes) {
		DataMap param = new DataMap();


		String sql1 = "SELECT V.*, "
				+ " CASE WHEN EXISTS (SELECT 1 FROM LY_COMPRA_OFERTA C WHERE C.ID_LOTE_VOUCHER = V.ID_LOTE_VOUCHER AND C.ID_VOUCHER = V.ID_VOUCHER) THEN 'S' ELSE 'N' END AS USADO, "
				+ " P.NOME_COMPL AS NOME_PESSOA, P.E_MAIL E_MAIL_PESSOA, "
				+ " E.NOME AS NOME_EMPRESA, "
				+ " PE.E_MAIL E_MAIL_EMPRESA "
				+ " FROM LY_VOUCHER V "
				+ " LEFT JOIN LY_PESSOA P ON P.PESSOA = V.PESSOA "
				+ " LEFT JOIN LY_EMPRESA E ON E.EMPRESA = V.EMPRESA "
				+ " LEFT JOIN LY_PESSOA PE ON PE.PESSOA = E.PESSOA "
				+ " WHERE 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(idLoteVoucher)) {
			sql1 += " AND V.ID_LOTE_VOUCHER = :idLoteVoucher ";
			param.put("idLoteVoucher", idLoteVoucher);
		}

		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql1 += " AND V.EMPRESA = :empresa ";
			param.put("empresa", empresa);
		}

		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql1 += " AND V.PESSOA = :pessoa ";
			param.put("pessoa", pessoa);
		}

		return getRepositorio().buscarSQLDTO(sql1, param, Ly_voucher.class, queryAttributes);
	}

	/**
	 * Checks that the whole requested quantity fits the batch, then inserts that many vouchers
	 * numbered one after another from the batch's current maximum. Example: maximum 4 and quantity
	 * 3 give ids 5, 6 and 7.
	 */
	@Override
	public void gerarVoucherLote(Long quantidadeVoucher, Long idLoteVoucher) {
		Validacoes.validarCampoObrigatorio(quantidadeVoucher, "Quantidade de Vouchers");
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID do Lote do Voucher");

		validaQuantVoucher(idLoteVoucher, quantidadeVoucher);

		Long idVoucher = obterUltimoIdVoucher(idLoteVoucher);

		// The int counter is compared with the Long quantity, which is unboxed for the comparison.
		for (int i = 0; i < quantidadeVoucher; i++) {
			idVoucher++;
			Ly_voucher novo = new Ly_voucher();
			novo.setId_lote_voucher(idLoteVoucher);
			novo.setId_voucher(idVoucher);
			incluir(novo);
		}

	}

	/**
	 * Counts the vouchers already stored for the batch.
	 */
	private Long quantidadeVouchersGeradosPorLote(Long idLoteVoucher) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID do Lote do Voucher");

		String sql = "SELECT  COUNT(ID_VOUCHER) AS NUM_VOUCHERS_EXISTENTES "
				+ " FROM LY_VOUCHER WHERE ID_LOTE_VOUCHER = :idLoteVoucher ";

		DataMap param = new DataMap();
		param.put("idLoteVoucher", idLoteVoucher);

		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(sql, param);

		return resultado.getLong("NUM_VOUCHERS_EXISTENTES");

	}

	/**
	 * Ids are numbered per batch. ISNULL turns the null MAX of a batch with no vouchers into 0, so
	 * numbering starts at 1.
	 */
	private Long obterUltimoIdVoucher(Long idLoteVoucher) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID do Lote do Voucher");

		String sql = "SELECT ISNULL(MAX(ID_VOUCHER),0) AS ID_VOUCHER "
				+ " FROM LY_VOUCHER WHERE ID_LOTE_VOUCHER = :idLoteVoucher ";

		DataMap param = new DataMap();
		param.put("idLoteVoucher", idLoteVoucher);

		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(sql, param);

		return resultado.getLong("ID_VOUCHER");

	}

	/**
	 * Throws when the existing count plus the requested amount exceeds the batch's quantidade;
	 * reaching it exactly is allowed. Example: quantidade 100 with 98 existing accepts 2 and
	 * rejects 3. Returns the existing count, which the callers here ignore.
	 */
	private Long validaQuantVoucher(Long idLoteVoucher, Long quantidade) {
		Validacoes.validarCampoObrigatorio(idLoteVoucher, "ID do Lote do Voucher");

		Long quantidadeVouchersExistentes = quantidadeVouchersGeradosPorLote(idLoteVoucher);

		Ly_lote_voucher loteVoucher = servicoLoteVoucherDAO.obter(idLoteVoucher, null);

		if (quantidade + quantidadeVouchersExistentes > loteVoucher.getQuantidade()) {
			throw new LyceumException("Quantidade de vouchers a ser gerada ultrapassa o limite do Lote");
		}

		return quantidadeVouchersExistentes;
	}

}
