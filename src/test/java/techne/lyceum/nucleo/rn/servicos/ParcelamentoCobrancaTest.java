/*
 * The single test sets up the student, the payer and the MENS code, and stores a privileged user
 * "maria". It then creates a 100.00 debit with its charge and splits the charge in three while the
 * request runs as that user.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;

/** FinanceiroON.parcelarCobrancas: a charge split in instalments by a privileged user. */
public class ParcelamentoCobrancaTest extends ContextoFinanceiro {

	/**
	 * Clears the request principal after each test so later tests do not run as "maria".
	 */
	@After
	public void semUsuario() {
		Globals.setRequest(null, null);
	}

	/** The charge of 100.00 split in 3: charges of 33.33, 33.33 and 33.34 in March, April and May, the old one settled. */
	@Test
	public void parcelaCobrancaEmTres() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		Hd_usuario u = DadosTeste.usuarioMaria();
		u.setPrivilegiado("S");
		// The user is marked privileged before it is stored, and the flush makes it visible to
		// what the split reads.
		this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(u);
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		FinanceiroON financeiroON = bean("financeiroON");
		Long lancDeb = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1, MARCO,
				new BigDecimal("100.00"), null, "Mensalidade", null, false);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		// The charge is found through the debit's item line; the query expects exactly one.
		Long cobranca = repositorio.buscaResultadoUnicoSql("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDeb", p).getLong("cobranca");
		// The principal is set only after the data is stored, and it names the user stored above.
		Globals.setRequest(new HadesPrincipal("maria", null), null);
		financeiroON.parcelarCobrancas(new Long[] { cobranca }, 3, false, false, null, null, true);
		p.put("cobranca", cobranca);
		// Instalments are the debit's item lines on charges other than the old one, ordered by
		// instalment number.
		List<DataMap> parcelas = repositorio.buscarSqlMap("SELECT C.MES, I.VALOR FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = "
				+ "I.COBRANCA WHERE I.LANC_DEB = :lancDeb AND I.COBRANCA <> :cobranca ORDER BY I.PARCELA", p);
		assertEquals(3, parcelas.size());
		// The third instalment falls in month 5: March, April, May.
		assertEquals(5, parcelas.get(2).getInteger("mes").intValue());
		// 100.00 / 3 = 33.33 with 0.01 left over, and the last instalment takes it: 33.33 + 33.33
		// + 33.34 = 100.00.
		assertEquals(0, new BigDecimal("33.34").compareTo(parcelas.get(2).getBigDecimal("valor")));
		// The old charge's item values sum to zero, so it owes nothing after the split.
		assertEquals(0, BigDecimal.ZERO.compareTo(repositorio.buscaResultadoUnicoSql("SELECT SUM(VALOR) AS SALDO FROM LY_ITEM_LANC "
				+ "WHERE COBRANCA = :cobranca", p).getBigDecimal("saldo")));
	}
}
