/*
 * Spring service that stores each substitution as a pair of AY_CONTASUBST rows, one credit row
 * marked C and one debit row marked D, both filled from the same DataMap. Insertion picks a new
 * ID_SUBST that both rows share. Alteration and removal rebuild both rows from the map's
 * ID_CONTA_SUBST_C and ID_CONTA_SUBST_D keys and pass them to the inherited alterar and remover.
 * Each public method runs in a Spring transaction, and the preOperacao override fills fixed values
 * on rows being inserted.
 */
package techne.lyceum.argyros.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoContasubstDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;
import techne.lyceum.util.Validacoes;

@Service("servicoContasubstDAO")
public class ServicoContasubstDAOImpl extends ServicoContasubstDAOBase implements ServicoContasubstDAO{

	@Override
	protected void preOperacao(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
		// Only insertions are touched: linha is forced to 1 and ug to 1 on the new entity,
		// overwriting whatever the caller set, while alterations and removals keep their values.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			entidadeNova.setLinha(Short.parseShort("1"));
			entidadeNova.setUg(Byte.parseByte("1"));
		}
	}

	@Override
	protected void validarOperacao(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao){
		if (operacao.equals(OperacaoDAO.INSERCAO)) {

		}
	}
	@Override
	@Transactional
	public List<Ay_contasubst> inseriContaSubstCredDeb(DataMap dados) {
		Long idSubst;
		// ISNULL turns the MAX of an empty table into 0, so the first id is 1, and a table whose
		// highest ID_SUBST is 41 yields 42. UPDLOCK with HOLDLOCK keeps the read range locked
		// until the surrounding transaction ends, so the two inserts below run under that lock.
		String sql = "SELECT ISNULL(MAX(ID_SUBST), 0) + 1 PROX_ID_SUBST FROM AY_CONTASUBST WITH (UPDLOCK, HOLDLOCK)";
		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(sql);
		// If the query returns no row at all, the id falls back to 1, the same value as for an
		// empty table.
		if(Validacoes.ehNullOuVazio(retorno)) {
			idSubst = Long.parseLong("1");
		} else {
			idSubst = retorno.getLong("PROX_ID_SUBST");
		}
		// The credit and debit rows differ only in their C or D marker and in the CONTA_CREDITO or
		// CONTA_DEBITO fields they copy; year, event and ID_SUBST are shared.
		Ay_contasubst contaCred = new Ay_contasubst();
		contaCred.setId_subst(idSubst);
		contaCred.setOrc_ano(dados.getShort("ORC_ANO"));
		contaCred.setNum_evento(dados.getInteger("NUM_EVENTO"));
		contaCred.setConta_base(dados.getLong("CONTA_CREDITO"));
		contaCred.setConta_final(dados.getLong("CONTA_CREDITO_FINAL"));
		contaCred.setCd("C");

		Ay_contasubst contaDeb = new Ay_contasubst();
		contaDeb.setId_subst(idSubst);
		contaDeb.setOrc_ano(dados.getShort("ORC_ANO"));
		contaDeb.setNum_evento(dados.getInteger("NUM_EVENTO"));
		contaDeb.setConta_base(dados.getLong("CONTA_DEBITO"));
		contaDeb.setConta_final(dados.getLong("CONTA_DEBITO_FINAL"));
		contaDeb.setCd("D");

		// The credit row is inserted before the debit row, and the returned list keeps that order.
		this.incluir(contaCred);
		this.incluir(contaDeb);

		List<Ay_contasubst> idSubstRetorno = new ArrayList<Ay_contasubst>();
		idSubstRetorno.add(contaCred);
		idSubstRetorno.add(contaDeb);

		return idSubstRetorno;
	}

	@Override
	@Transactional
	public List<Ay_contasubst> alterarContaSubstCredDeb(DataMap dadosVelho, DataMap dadosNovo) {

		// Each entity gets its row id from ID_CONTA_SUBST_C or ID_CONTA_SUBST_D, so the map must
		// carry both row ids as well as ID_SUBST.
		Ay_contasubst contaCredNovo = new Ay_contasubst();
		contaCredNovo.setId(dadosNovo.getLong("ID_CONTA_SUBST_C"));
		contaCredNovo.setId_subst(dadosNovo.getLong("ID_SUBST"));
		contaCredNovo.setOrc_ano(dadosNovo.getShort("ORC_ANO"));
		contaCredNovo.setNum_evento(dadosNovo.getInteger("NUM_EVENTO"));
		contaCredNovo.setConta_base(dadosNovo.getLong("CONTA_CREDITO"));
		contaCredNovo.setConta_final(dadosNovo.getLong("CONTA_CREDITO_FINAL"));
		contaCredNovo.setCd("C");

		Ay_contasubst contaCredVelho = new Ay_contasubst();
		contaCredVelho.setId(dadosVelho.getLong("ID_CONTA_SUBST_C"));
		contaCredVelho.setId_subst(dadosVelho.getLong("ID_SUBST"));
		contaCredVelho.setOrc_ano(dadosVelho.getShort("ORC_ANO"));
		contaCredVelho.setNum_evento(dadosVelho.getInteger("NUM_EVENTO"));
		contaCredVelho.setConta_base(dadosVelho.getLong("CONTA_CREDITO"));
		contaCredVelho.setConta_final(dadosVelho.getLong("CONTA_CREDITO_FINAL"));
		contaCredVelho.setCd("C");

		Ay_contasubst contaDebNovo = new Ay_contasubst();
		contaDebNovo.setId(dadosNovo.getLong("ID_CONTA_SUBST_D"));
		contaDebNovo.setId_subst(dadosNovo.getLong("ID_SUBST"));
		contaDebNovo.setOrc_ano(dadosNovo.getShort("ORC_ANO"));
		contaDebNovo.setNum_evento(dadosNovo.getInteger("NUM_EVENTO"));
		contaDebNovo.setConta_base(dadosNovo.getLong("CONTA_DEBITO"));
		contaDebNovo.setConta_final(dadosNovo.getLong("CONTA_DEBITO_FINAL"));
		contaDebNovo.setCd("D");

		Ay_contasubst contaDebVelho = new Ay_contasubst();
		contaDebVelho.setId(dadosVelho.getLong("ID_CONTA_SUBST_D"));
		contaDebVelho.setId_subst(dadosVelho.getLong("ID_SUBST"));
		contaDebVelho.setOrc_ano(dadosVelho.getShort("ORC_ANO"));
		contaDebVelho.setNum_evento(dadosVelho.getInteger("NUM_EVENTO"));
		contaDebVelho.setConta_base(dadosVelho.getLong("CONTA_DEBITO"));
		contaDebVelho.setConta_final(dadosVelho.getLong("CONTA_DEBITO_FINAL"));
		contaDebVelho.setCd("D");

		// The debit pair is altered first here, but the returned list still puts the credit row
		// before the debit row.
		this.alterar(contaDebVelho, contaDebNovo);
		this.alterar(contaCredVelho, contaCredNovo);

		List<Ay_contasubst> idSubstRetorno = new ArrayList<Ay_contasubst>();
		idSubstRetorno.add(contaCredNovo);
		idSubstRetorno.add(contaDebNovo);

		return idSubstRetorno;
	}

	@Override
	@Transactional
	public void removerContaSubstCredDeb(DataMap dadosVelho) {
		// Both rows are rebuilt only from dadosVelho, which must carry the same keys as in
		// alteration, and then credit is removed before debit.
		Ay_contasubst contaCred = new Ay_contasubst();
		contaCred.setId(dadosVelho.getLong("ID_CONTA_SUBST_C"));
		contaCred.setId_subst(dadosVelho.getLong("ID_SUBST"));
		contaCred.setOrc_ano(dadosVelho.getShort("ORC_ANO"));
		contaCred.setNum_evento(dadosVelho.getInteger("NUM_EVENTO"));
		contaCred.setConta_base(dadosVelho.getLong("CONTA_CREDITO"));
		contaCred.setConta_final(dadosVelho.getLong("CONTA_CREDITO_FINAL"));
		contaCred.setCd("C");

		Ay_contasubst contaDeb = new Ay_contasubst();
		contaDeb.setId(dadosVelho.getLong("ID_CONTA_SUBST_D"));
		contaDeb.setId_subst(dadosVelho.getLong("ID_SUBST"));
		contaDeb.setOrc_ano(dadosVelho.getShort("ORC_ANO"));
		contaDeb.setNum_evento(dadosVelho.getInteger("NUM_EVENTO"));
		contaDeb.setConta_base(dadosVelho.getLong("CONTA_DEBITO"));
		contaDeb.setConta_final(dadosVelho.getLong("CONTA_DEBITO_FINAL"));
		contaDeb.setCd("D");

		this.remover(contaCred);
		this.remover(contaDeb);
		
	}
}
