/*
 * Builds a month-by-month summary of budget accounts for one year from AyResumoDre records.
 * obterResumoDre collects account rows with buscaConta and buscaFilhos: the two fixed root codes
 * first, then, if an account is given, the children of that account and of each of its ancestors.
 * It fills twelve month cells per row from buscaMeses and appends a final "Resultado" row holding
 * the signed monthly sums of the parentless rows. Each helper runs JPQL through the injected
 * Repositorio, binding the account code and year as parameters.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação da interface de serviço AyResumoDre.
 */
@Service("servicoAyResumoDre")
public class ServicoAyResumoDreImpl implements ServicoAyResumoDre {

	/**
	 * Runs every JPQL query in this class; buscaFilhos and buscaConta pass the caller's
	 * QueryAttributes, buscaMeses does not.
	 */
	@Autowired
	Repositorio repositorio;

	/**
	 * The two root account codes requested on every call with a year; they are turned into strings
	 * here and parsed back to Long inside buscaConta.
	 */
	final Long conta1 = 300000000L;
	final Long conta2 = 400000000L;

	@Override
	public List<DataMap> obterResumoDre(Integer ano, String conta, QueryAttributes queryAttributes) {
		// Stays empty, and gets no Resultado row, when no year is given or no account row is
		// found.
		List<DataMap> retorno = new ArrayList<>();

		if(Validacoes.ehNullOuVazio(ano)) {
			return retorno;
		}else {
			DataMap contaRaiz1 = buscaConta(ano, conta1.toString(), queryAttributes);
			if(!(Validacoes.ehNullOuVazio(contaRaiz1))) {
				retorno.add(contaRaiz1);
			}
			
			DataMap contaRaiz2 = buscaConta(ano, conta2.toString(), queryAttributes);
			if(!(Validacoes.ehNullOuVazio(contaRaiz2))) {
				retorno.add(contaRaiz2);
			}
			
			if(!Validacoes.ehNullOuVazio(conta)) {
				DataMap c = buscaConta(ano, conta, queryAttributes);
				// Walks up the parent chain, adding each ancestor's children. Example: for account
				// A whose parent B has no parent, the loop fetches B, adds B's children (A and its
				// siblings), then stops because B's contaMae is empty; the children of A itself
				// are added after the loop.
				while(!Validacoes.ehNullOuVazio(c) && c.containsKey("contaMae") && !Validacoes.ehNullOuVazio(c.get("contaMae"))) {
					c = buscaConta(ano, c.getString("contaMae"), queryAttributes);
					retorno.addAll(buscaFilhos(ano, c.getString("conta"), queryAttributes));
				}
				retorno.addAll(buscaFilhos(ano, conta, queryAttributes));
			}
		}
		
		// Criando total e colocando valores zerados como valor inicial
		DataMap total = new DataMap();
		
		// One shared zero value used as the starting cell for every month in the total row and in
		// each account row.
		Double valorZerado = 0.0;
		
		total.put("janeiro", valorZerado);
		total.put("fevereiro", valorZerado);
		total.put("marco", valorZerado);
		total.put("abril", valorZerado);
		total.put("maio", valorZerado);
		total.put("junho", valorZerado);
		total.put("julho", valorZerado);
		total.put("agosto", valorZerado);
		total.put("setembro", valorZerado);
		total.put("outubro", valorZerado);
		total.put("novembro", valorZerado);
		total.put("dezembro", valorZerado);

		if(retorno.size() > 0) {
			// Declared here but filled only after sorting, from the twelve monthly sums in total.
			double totalAno = 0;
			for(DataMap map : retorno) {
				// Query rows carry no month keys, so all twelve are seeded with zero; months with
				// no record keep this unformatted zero while months with data get a formatted
				// currency value.
				map.put("janeiro", valorZerado);
				map.put("fevereiro", valorZerado);
				map.put("marco", valorZerado);
				map.put("abril", valorZerado);
				map.put("maio", valorZerado);
				map.put("junho", valorZerado);
				map.put("julho", valorZerado);
				map.put("agosto", valorZerado);
				map.put("setembro", valorZerado);
				map.put("outubro", valorZerado);
				map.put("novembro", valorZerado);
				map.put("dezembro", valorZerado);
				// Fetches this account's monthly records; each carries mes, valor, tipoConta and
				// the signed valorComSinal shown in the month cell.
				List<DataMap> meses = buscaMeses(ano, map.getString("conta"));
				double totalPorConta = 0;
				for(DataMap mes : meses) {
					// Only mes values 1 to 12 fill a cell; any other value skips the switch but
					// still counts toward totalPorConta below.
					switch(mes.getInteger("mes")) {
					case 1:
						map.put("janeiro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						// Rows with a parent account stop here after filling their cell, so only
						// parentless rows feed the monthly sums of the Resultado row.
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						// Credit ('C') or untyped rows add to the monthly total and all others subtract.
						// Example: a credit of 100 and a debit of 40 in janeiro give 60.
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("janeiro", (total.getDouble("janeiro") + mes.getDouble("valor")));
						}else {
							total.put("janeiro", (total.getDouble("janeiro") - mes.getDouble("valor")));
						}
						
						break;
						
					case 2:
						map.put("fevereiro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("fevereiro", (total.getDouble("fevereiro") + mes.getDouble("valor")));
						}else {
							total.put("fevereiro", (total.getDouble("fevereiro") - mes.getDouble("valor")));
						}
						
						break;
						
					case 3:
						map.put("marco", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("marco", (total.getDouble("marco") + mes.getDouble("valor")));
						}else {
							total.put("marco", (total.getDouble("marco") - mes.getDouble("valor")));
						}
						
						break;
						
					case 4:
						map.put("abril", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("abril", (total.getDouble("abril") + mes.getDouble("valor")));
						}else {
							total.put("abril", (total.getDouble("abril") - mes.getDouble("valor")));
						}
						
						break;
						
					case 5:
						map.put("maio", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("maio", (total.getDouble("maio") + mes.getDouble("valor")));
						}else {
							total.put("maio", (total.getDouble("maio") - mes.getDouble("valor")));
						}
						
						break;
						
					case 6:
						map.put("junho", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("junho", (total.getDouble("junho") + mes.getDouble("valor")));
						}else {
							total.put("junho", (total.getDouble("junho") - mes.getDouble("valor")));
						}
						
						break;
						
					case 7:
						map.put("julho", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("julho", (total.getDouble("julho") + mes.getDouble("valor")));
						}else {
							total.put("julho", (total.getDouble("julho") - mes.getDouble("valor")));
						}
						
						break;
						
					case 8:
						map.put("agosto", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("agosto", (total.getDouble("agosto") + mes.getDouble("valor")));
						}else {
							total.put("agosto", (total.getDouble("agosto") - mes.getDouble("valor")));
						}
						
						break;
						
					case 9:
						map.put("setembro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("setembro", (total.getDouble("setembro") + mes.getDouble("valor")));
						}else {
							total.put("setembro", (total.getDouble("setembro") - mes.getDouble("valor")));
						}
						
						break;
						
					case 10:
						map.put("outubro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("outubro", (total.getDouble("outubro") + mes.getDouble("valor")));
						}else {
							total.put("outubro", (total.getDouble("outubro") - mes.getDouble("valor")));
						}
						
						break;
						
					case 11:
						map.put("novembro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("novembro", (total.getDouble("novembro") + mes.getDouble("valor")));
						}else {
							total.put("novembro", (total.getDouble("novembro") - mes.getDouble("valor")));
						}
						
						break;
						
					case 12:
						map.put("dezembro", Formatador.formataMoeda(mes.getBigDecimal("valorComSinal")));
						
						if(map.containsKey("contaMae") && !Validacoes.ehNullOuVazio(map.get("contaMae"))){
							break;
						}
						if(mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
							total.put("dezembro", (total.getDouble("dezembro") + mes.getDouble("valor")));
						}else {
							total.put("dezembro", (total.getDouble("dezembro") - mes.getDouble("valor")));
						}
						
						break;
					}

					// Runs for every record of every row, parent or not, with the same sign rule
					// as the monthly sums. Example: a credit of 200 in marco and a debit of 50 in
					// abril leave totalPorConta at 150.
					if (mes.getCharacter("tipoConta") == null || mes.getCharacter("tipoConta").equals('C')) {
						totalPorConta += +mes.getDouble("valor");
					} else {
						totalPorConta -= mes.getDouble("valor");
					}

					// Set inside the month loop, so a row with no monthly records gets neither
					// contaFormatada nor totalPorConta.
					map.put("contaFormatada", Formatador.formatarConta(map.getString("conta"), map.getString("mascara")));

					// Rewritten after each record; the value left after the last record is the
					// account's yearly balance.
					map.put("totalPorConta", Formatador.formataMoeda(totalPorConta));
				}
			}
			
			// Ordena a lista pela conta.
			Collections.sort(retorno, new Comparator<DataMap>() {
		        // Compares account codes as strings, so ordering is by characters rather than by
		        // numeric value; the total row is appended after sorting and therefore always
		        // stays last.
		        @Override
		        public int compare(DataMap conta1, DataMap conta2) {
		        	return conta1.getString("conta").compareTo(conta2.getString("conta"));
		        }
			});
			
			// Cálculo do total
			Collection<Object> valores = total.values();
			
			// At this point total holds only the twelve Double month sums, so each cast succeeds;
			// this must run before the cells are replaced by formatted values and before descricao
			// is added, or the cast would fail.
			for(Object object : valores) {
				totalAno = (totalAno + (double)object);
			}
			
			total.put("janeiro", Formatador.formataMoeda(total.getDouble("janeiro")));
			total.put("fevereiro", Formatador.formataMoeda(total.getDouble("fevereiro")));
			total.put("marco", Formatador.formataMoeda(total.getDouble("marco")));
			total.put("abril", Formatador.formataMoeda(total.getDouble("abril")));
			total.put("maio", Formatador.formataMoeda(total.getDouble("maio")));
			total.put("junho", Formatador.formataMoeda(total.getDouble("junho")));
			total.put("julho", Formatador.formataMoeda(total.getDouble("julho")));
			total.put("agosto", Formatador.formataMoeda(total.getDouble("agosto")));
			total.put("setembro", Formatador.formataMoeda(total.getDouble("setembro")));
			total.put("outubro", Formatador.formataMoeda(total.getDouble("outubro")));
			total.put("novembro", Formatador.formataMoeda(total.getDouble("novembro")));
			total.put("dezembro", Formatador.formataMoeda(total.getDouble("dezembro")));
			
			total.put("descricao", "Resultado");
			total.put("totalPorConta", Formatador.formataMoeda(totalAno));

			retorno.add(total);
			
			return retorno;
		}else {
			return retorno;
		}
	}
	
	/**
	 * Lists the direct children of contaMae for the given year, requiring both the parent and the
	 * child account to belong to that year's plan, ordered by child code.
	 */
	private List<DataMap> buscaFilhos(Integer ano, String contaMae, QueryAttributes queryAttributes){
		// Definindo a consulta
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT dre.ayPlanocontasByDreContaFk.id.conta AS conta, dre.ayPlanocontasByDreContaFk.descr AS descricao, dre.ayPlanocontasByDreContamaeFk.id.conta AS contaMae, ");
	
		consulta.append(" dre.ayPlanocontasByDreContaFk.id.orcAno AS orcAno, " + 
				"dre.ayPlanocontasByDreContaFk.ayOrcamento.plcontasmask AS mascara ");
		
		consulta.append("FROM AyResumoDre dre ");
		consulta.append("WHERE dre.ayPlanocontasByDreContamaeFk.id.conta = :conta ");
		consulta.append("AND dre.ayPlanocontasByDreContamaeFk.id.orcAno = :ano ");
		consulta.append("AND dre.ayPlanocontasByDreContaFk.id.orcAno = :ano ");
		consulta.append("ORDER BY dre.ayPlanocontasByDreContaFk.id.conta ");

		// Variáveis para efetivação da consulta
		Map<String, Object> params = new HashMap<>();
		
		params.put("ano", ano);
		// The account code is bound as a Long, so a non-numeric contaMae makes new Long throw
		// NumberFormatException.
		params.put("conta", new Long(contaMae));
		
		List<DataMap> resultado = this.repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);
		
		return resultado;
	}
	
	/**
	 * Fetches the single row for one account code in the given year, including its parent code
	 * (contaMae), which obterResumoDre uses to walk up the hierarchy.
	 */
	private DataMap buscaConta(Integer ano, String conta, QueryAttributes queryAttributes) {
		// Definindo a consulta
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT dre.ayPlanocontasByDreContaFk.id.conta AS conta, dre.ayPlanocontasByDreContaFk.descr AS descricao, dre.ayPlanocontasByDreContamaeFk.id.conta AS contaMae, ");
	
		consulta.append(" dre.ayPlanocontasByDreContaFk.id.orcAno AS orcAno, " + 
				"dre.ayPlanocontasByDreContaFk.ayOrcamento.plcontasmask AS mascara ");
		
		consulta.append("FROM AyResumoDre dre ");
		consulta.append("WHERE dre.ayPlanocontasByDreContaFk.id.conta = :conta ");
		consulta.append("AND dre.ayPlanocontasByDreContaFk.id.orcAno = :ano ");

		// Variáveis para efetivação da consulta
		Map<String, Object> params = new HashMap<>();
		
		params.put("ano", ano);
		// Same numeric parsing as in buscaFilhos; a code that is not a number throws
		// NumberFormatException before any query runs.
		Long c = new Long(conta);
		params.put("conta", c);

		// Expects one row per account and year; the caller tests the result with ehNullOuVazio
		// before using it.
		DataMap resultado = this.repositorio.buscarResultadoUnicoMap(consulta.toString(), params, queryAttributes);
		
		return resultado;
	}
	
	/**
	 * Returns one row per stored month record of the account and year, adding valorComSinal to
	 * each row before returning.
	 */
	private List<DataMap> buscaMeses(Integer ano, String conta){
		StringBuilder consulta = new StringBuilder("SELECT dre.mes AS mes, dre.valor AS valor, dre.tipoconta AS tipoConta ");
		consulta.append("FROM AyResumoDre dre ");
		consulta.append("WHERE dre.ayPlanocontasByDreContaFk.id.conta = :conta ");
		consulta.append("AND dre.ayPlanocontasByDreContaFk.id.orcAno = :ano ");
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("ano", ano);
		params.put("conta", new Long(conta));
		
		// Called without QueryAttributes, unlike the other two queries in this class.
		List<DataMap> resultado = this.repositorio.buscarJPQLMap(consulta.toString(), params);
		
		for (DataMap itemMap : resultado) {
            String tipoConta = itemMap.getString("tipoConta");
            // Credit ('C') or untyped records keep valor as valorComSinal; every other type gets
            // the negated amount.
            if(tipoConta == null || tipoConta.equals("C")) {
             
                itemMap.put("valorComSinal",  (itemMap.getBigDecimal("valor")));
             
            }else {
             
                // A null valor stays null; otherwise the sign flips, e.g. a debit of 25.00 becomes
                // -25.00.
                itemMap.put("valorComSinal",  itemMap.getBigDecimal("valor") == null ? null : ( (itemMap.getBigDecimal("valor")).multiply(new BigDecimal("-1")) ));
             
            }
        }
		
		return resultado;
	}
}
