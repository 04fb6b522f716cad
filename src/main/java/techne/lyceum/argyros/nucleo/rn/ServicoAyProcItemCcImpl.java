/*
 * Reads and maintains rows that link an item (itemCc) to an ordered series of parameter items,
 * keyed by item plus a byte order number, through the injected Repositorio. Queries are built as
 * JPQL text with a matching map of named parameters. Insertion never takes an order from the
 * caller: calculaUltimoValorOrdem supplies one past the item's current maximum. Update and removal
 * find the row by the idItemCc/idOrdem pair, which obterAyProcItemCcPorId returns alongside the
 * display columns.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_procitemcc;
import techne.lyceum.argyros.nucleo.tabela.Ay_procitemccId;
import techne.lyceum.util.Validacoes;

@Service("servicoAyProcItemCc")
public class ServicoAyProcItemCcImpl implements ServicoAyProcItemCc {
	
	/**
	 * Shared by every method; all reads and writes in this class go through it.
	 */
	@Autowired
	Repositorio repositorio;
	
	@Override
	public List<DataMap> filtrarAyProcItemCc(String itemCc, Integer ordem, String itemCcParam,
				QueryAttributes queryAttributes) {
		
		// The item is the one filter always applied; the other two conditions are optional.
		StringBuilder consulta = new StringBuilder("SELECT procItemCc.id.itemccItemcc AS itemCc, procItemCc.id.ordem AS ordem, procItemCc.ayItemccByItemccItemccParam.itemcc AS itemCcParam ");
		consulta.append("FROM AyProcitemcc procItemCc ");
		consulta.append("WHERE procItemCc.id.itemccItemcc = :itemCc ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("itemCc", itemCc);
		
		// Each optional condition and its map entry are added together, so every named parameter
		// in the final query has a binding and no unused one is passed.
		if(!Validacoes.ehNullOuVazio(ordem)){
			consulta.append("AND procItemCc.id.ordem = :ordem ");
			params.put("ordem", ordem);
		}
		if(!Validacoes.ehNullOuVazio(itemCcParam)){
			consulta.append("AND procItemCc.ayItemccByItemccItemccParam.itemcc = :itemCcParam ");
			params.put("itemCcParam", itemCcParam);
		}
 		
		// Unlike the lookup by id, this passes queryAttributes on to the repository call.
		return repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);
		
	}
	
	@Override
	public List<DataMap> obterAyProcItemCcPorId(String itemCc, Integer ordem) {
		
		// The key columns are selected twice so the original key survives edits:
		// alterarAyProcItemCc compares itemCc against idItemCc, and both update and removal load
		// the row by idItemCc and idOrdem.
		StringBuilder consulta = new StringBuilder("SELECT procItemCc.id.itemccItemcc AS itemCc, procItemCc.id.ordem AS ordem, procItemCc.ayItemccByItemccItemccParam.itemcc AS itemCcParam, ");
		consulta.append(" procItemCc.id.itemccItemcc AS idItemCc, procItemCc.id.ordem AS idOrdem "); // Colunas usadas nos comandos DEL e ALT.
		consulta.append("FROM AyProcitemcc procItemCc ");
		consulta.append("WHERE procItemCc.id.itemccItemcc = :itemCc ");
		consulta.append("AND procItemCc.id.ordem = :ordem ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("itemCc", itemCc);
		params.put("ordem", ordem);
		
		
		return repositorio.buscarJPQLMap(consulta.toString(), params);
	}
	
	@Override
	@Transactional
	public void inserirAyProcItemCc(DataMap map) throws LyceumException {
		
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios dos parâmetros das rotinas de validação não informados.");
		}
		// The single | evaluates both checks, and a missing itemCc or itemCcParam gives the same
		// message as an empty map.
		if (Validacoes.ehNullOuVazio(map.get("itemCc")) | Validacoes.ehNullOuVazio(map.get("itemCcParam")) ) {
			throw new LyceumException("Dados obrigatórios dos parâmetros das rotinas de validação não informados.");
		}
		
		// The order comes from the existing rows, not the map: with orders 1 and 3 already stored
		// for the item, the new row gets 4.
		Byte ordem = calculaUltimoValorOrdem(map.getString("itemCc"));
		
		// Rejects the insert when a row already holds the derived item/order key.
		Ay_procitemcc ayProcItemCc = (Ay_procitemcc) repositorio.buscarPorId(new Ay_procitemccId(map.getString("itemCc"), ordem), Ay_procitemcc.class);
		if(!Validacoes.ehNullOuVazio(ayProcItemCc)) {
			throw new LyceumException("Item já cadastrado.");
		}
		
		ayProcItemCc = new Ay_procitemcc();
		ayProcItemCc.setOrdem(ordem);
		ayProcItemCc.setItemcc_itemcc(map.getString("itemCc"));
		ayProcItemCc.setItemcc_itemcc_param(map.getString("itemCcParam"));
		repositorio.inserir(ayProcItemCc);
		
	}
	
	@Override
	@Transactional
	public void alterarAyProcItemCc(DataMap map) throws LyceumException {
		
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios dos parâmetros das rotinas de validação não informados.");
		}
		
		// All three checks run (non-short-circuit |), and any missing value raises the same error.
		if (Validacoes.ehNullOuVazio(map.get("idItemCc")) | Validacoes.ehNullOuVazio(map.get("itemCcParam")) | Validacoes.ehNullOuVazio(map.get("idOrdem")) ) {
			throw new LyceumException("Dados obrigatórios dos parâmetros das rotinas de validação não informados.");
		}
		
		// Only the item is compared, ignoring case, so "abc" against "ABC" passes.
		if(! map.get("itemCc").toString().equalsIgnoreCase(map.get("idItemCc").toString()) ) { // O item faz parte da chave e não pode ser alterado.
			throw new LyceumException("As informações 'Item' e/ou 'Ordem' não podem ser alteradas.");
		}
		
		// The row is found by the original key, and only its parameter item is replaced, so the
		// key itself stays unchanged.
		Ay_procitemcc ayProcItemCc = (Ay_procitemcc) repositorio.buscarPorId(new Ay_procitemccId(map.getString("idItemCc"), map.getByte("idOrdem")), Ay_procitemcc.class);
		ayProcItemCc.setItemcc_itemcc_param(map.getString("itemCcParam"));
		repositorio.alterar(ayProcItemCc);
		
	}
	
	@Override
	@Transactional
	public void removerAyProcItemCc(DataMap map) throws LyceumException{
		
		// Uses the same idItemCc/idOrdem pair as the update, with no presence checks of its own.
		Ay_procitemcc ayProcItemCc = (Ay_procitemcc) repositorio.buscarPorId(new Ay_procitemccId(map.getString("idItemCc"), map.getByte("idOrdem")), Ay_procitemcc.class);
		repositorio.remover(ayProcItemCc);
	}
	
	/**
	 * Recebe o item como parâmetro e calcula o próximo valor sequencial de ordem deste item,
	 * a partir do maior valor de ordem já cadastrado.
	 * @param itemCc Item cujo próximo valor de ordem será calculado.
	 * @return Byte
	 */
	private Byte calculaUltimoValorOrdem(String itemCc) {
		
		// COALESCE turns the no-rows case into 0, so the first entry for an item gets order 1.
		StringBuilder consulta = new StringBuilder("SELECT COALESCE(MAX(procItemCc.id.ordem), 0) AS maxOrdem ");
		consulta.append("FROM AyProcitemcc procItemCc ");
		consulta.append("WHERE procItemCc.id.itemccItemcc = :itemCc ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("itemCc", itemCc);
		
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params); 
		
		// An aggregate without GROUP BY yields a single row, so the first branch normally runs;
		// the else returns order 0.
		if(resultado.size() > 0) {
			// The sum is narrowed to byte to fit the Byte key field; a stored maximum of 7 yields
			// 8.
			return new Byte((byte) (resultado.get(0).getInteger("maxOrdem") + 1) ); //Sempre um valor a mais. Do contrário não tem incremento.
		} else {

			return new Byte("0");
		}
		
	}
	
}
