package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoOperadorasDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_operadoras;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;

/** Financial jobs over the tables and views of the database that no entity maps or that entities map as views. */
public class Visoes2FinanceiroTest extends ContextoFinanceiro {

	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** A cheque passes the check of LY_CONTAB_CHEQUES and is removed. */
	@Test
	public void removeCheque() throws Exception {
		Ly_cheques cheque = new Ly_cheques();
		cheque.setBanco((short) 341);
		cheque.setAgencia("0001");
		cheque.setConta_banco("12345");
		cheque.setSerie("A");
		cheque.setNumero("000123");
		cheque.setSem_fundos("N");
		cheque.setValor(new BigDecimal("300.00"));
		cheque.setDt_receb(VENCIMENTO);
		cheque.setDt_prev_dep(VENCIMENTO);
		cheque.setPromocional("N");
		ServicoChequesDAO dao = bean("servicoChequesDAO");
		dao.remover(dao.incluir(cheque));
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_CHEQUES", null));
	}

	/** A card operator passes the check of LY_CARTAO_OPERADORAS_GR_DIVIDA and is removed. */
	@Test
	public void removeOperadora() throws Exception {
		Ly_operadoras operadora = new Ly_operadoras();
		operadora.setOperadora("CIELO");
		operadora.setDescricao("Cielo");
		ServicoOperadorasDAO dao = bean("ServicoOperadorasDAO");
		dao.remover(dao.incluir(operadora));
		assertNull(repositorio().buscarPorId("CIELO", Ly_operadoras.class));
	}

	/** A student's payment plan of a period passes the check of LY_STATUS_PLANO_PGTO_PER and is removed. */
	@Test
	public void removePlanoPgtoPeriodo() throws Exception {
		periodo();
		Ly_pessoa p = pessoa("Bruno Lima", null, null);
		aluno("2010001", p);
		responsavel("R1", p);
		Ly_plano_pgto_periodo plano = new Ly_plano_pgto_periodo();
		plano.setAluno("2010001");
		plano.setResp("R1");
		plano.setAno((short) 2010);
		plano.setPeriodo((byte) 1);
		plano.setAno_inicial((short) 2010);
		plano.setMes_inicial((short) 1);
		plano.setDt_ult_alt(VENCIMENTO);
		plano.setAparece_extrato_aluno("S");
		plano.setOutras_dividas("N");
		plano.setImpr_bol_matr_web("N");
		ServicoPlanoPgtoPeriodoDAO dao = bean("servicoPlanoPgtoPeriodoDAO");
		dao.remover(dao.incluir(plano));
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_PLANO_PGTO_PERIODO", null));
	}
}
