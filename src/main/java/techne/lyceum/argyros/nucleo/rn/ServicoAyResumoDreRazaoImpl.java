/*
 * Reads the AyResumoDreRazao rows for one year, account and month, optionally narrowed by up to
 * six item-code/content filter pairs, and keeps their signed sum in the user's session.
 * obterItemAtoDoDrePorAnoContaMes builds the JPQL query, runs it, adds each row to the total with
 * a sign chosen from the account nature and the entry nature, and formats account codes and values
 * for display. exibeTotalItensAto later reads that session total, so it reflects only the last
 * query that passed the guard in the query method. montaMesAno separately turns a month number and
 * a year into a display label.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import techne.lyceum.web.LyceumSession;

@Service("servicoAyResumoDreRazao")
public class ServicoAyResumoDreRazaoImpl implements ServicoAyResumoDreRazao {
	
	/**
	 * Runs the JPQL built here and returns each result row as a DataMap keyed by the query's
	 * aliases.
	 */
	@Autowired
	Repositorio repositorio;
	
	// One format per thread: a DecimalFormat is not safe for concurrent use
	ThreadLocal<DecimalFormat> df = ThreadLocal.withInitial(() -> new DecimalFormat("###,###,###,###,###.00"));
	
	/**
	 * Name of the user's session attribute that holds the signed sum from the user's most recent
	 * query that passed the guard below.
	 */
	static final String ATRIBUTO_TOTAL = "totalItensAtoDreRazao";
	
	@Override
	public List<DataMap> obterItemAtoDoDrePorAnoContaMes(Integer ano, Long conta, Integer mes,
			String itemCc1, String valor1, String itemCc2, String valor2,
			String itemCc3, String valor3, String itemCc4, String valor4,
			String itemCc5, String valor5, String itemCc6, String valor6) {
		
			// The query runs in two cases: valor1 through valor4, itemCc5, valor5 and valor6 are
			// all empty, or at least one itemCcN/valorN pair has both parts filled. Any other mix
			// falls through to the empty list at the end and leaves the session total from an
			// earlier call in place.
			if((Validacoes.ehNullOuVazio(valor1) && Validacoes.ehNullOuVazio(valor2)
					&& Validacoes.ehNullOuVazio(valor3) && Validacoes.ehNullOuVazio(valor4)
					&& Validacoes.ehNullOuVazio(itemCc5) && Validacoes.ehNullOuVazio(valor5)
					&& Validacoes.ehNullOuVazio(valor6)) 
					|| (!Validacoes.ehNullOuVazio(itemCc1) && !Validacoes.ehNullOuVazio(valor1)) ||
						(!Validacoes.ehNullOuVazio(itemCc2) && !Validacoes.ehNullOuVazio(valor2)) || 
						(!Validacoes.ehNullOuVazio(itemCc3) && !Validacoes.ehNullOuVazio(valor3)) ||
						(!Validacoes.ehNullOuVazio(itemCc4) && !Validacoes.ehNullOuVazio(valor4)) ||
						(!Validacoes.ehNullOuVazio(itemCc5) && !Validacoes.ehNullOuVazio(valor5)) ||
						(!Validacoes.ehNullOuVazio(itemCc6) && !Validacoes.ehNullOuVazio(valor6))){
				StringBuilder consulta = new StringBuilder("SELECT dreRazao.ayRazao.ayItemato.id.itemato AS itemAto, ");
				consulta.append(" dreRazao.ayRazao.valor AS valor, dreRazao.ayRazao.cd AS naturezaLanc,");
				consulta.append(" dreRazao.ayRazao.ayItemato.id.orcAno AS orcAno,");
				consulta.append(" dreRazao.ayRazao.ayItemato.id.aaUgUg AS ug,");
				consulta.append(" dreRazao.ayRazao.ayItemato.id.aaTipodocTipodoc AS tipoDoc,");
				consulta.append(" dreRazao.ayRazao.ayItemato.id.aaNum AS numAto, ");
				consulta.append(" dreRazao.ayRazao.ayPlanocontas.id.conta AS conta, ");
				consulta.append(" dreRazao.ayRazao.ayPlanocontas.descr AS contaDescr, ");
				consulta.append(" dreRazao.ayRazao.ayPlanocontas.ayOrcamento.plcontasmask AS mascara, ");
				consulta.append(" dreRazao.ayRazao.ayPlanocontas.tiposaldo AS naturezaConta, ");
				consulta.append(" dreRazao.id AS id ");
				consulta.append("FROM AyResumoDreRazao dreRazao ");
				// ano, conta and mes pick the summary row through its account and month, so every
				// result row belongs to that one summary line.
				consulta.append("WHERE dreRazao.ayResumoDre.ayPlanocontasByDreContaFk.id.orcAno = :ano ");
				consulta.append("AND dreRazao.ayResumoDre.ayPlanocontasByDreContaFk.id.conta = :conta ");
				consulta.append("AND dreRazao.ayResumoDre.mes = :mes ");
				
				Map<String, Object> params = new HashMap<>();
				params.put("ano", ano);
				params.put("conta", conta);
				params.put("mes", mes);
				
				// Each filled pair adds its own correlated EXISTS, so a row is kept only if its
				// item ato has a complement entry for every given item code with matching content.
				// The value reaches LIKE unchanged, so without wildcards it must equal the whole
				// content.
				if(!Validacoes.ehNullOuVazio(itemCc1) & !Validacoes.ehNullOuVazio(valor1)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc1 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor1 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc1", itemCc1);
					params.put("valor1", valor1);
				}
				if(!Validacoes.ehNullOuVazio(itemCc2) & !Validacoes.ehNullOuVazio(valor2)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc2 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor2 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc2", itemCc2);
					params.put("valor2", valor2);
				}
				if(!Validacoes.ehNullOuVazio(itemCc3) & !Validacoes.ehNullOuVazio(valor3)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc3 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor3 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc3", itemCc3);
					params.put("valor3", valor3);
				}
				if(!Validacoes.ehNullOuVazio(itemCc4) & !Validacoes.ehNullOuVazio(valor4)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc4 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor4 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc4", itemCc4);
					params.put("valor4", valor4);
				}
				if(!Validacoes.ehNullOuVazio(itemCc5) & !Validacoes.ehNullOuVazio(valor5)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc5 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor5 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc5", itemCc5);
					params.put("valor5", valor5);
				}
				// Same pattern as the pairs above; each subquery's itemAtoCc alias is scoped to
				// its own EXISTS, so repeating the name does not join the subqueries.
				if(!Validacoes.ehNullOuVazio(itemCc6) & !Validacoes.ehNullOuVazio(valor6)){
					consulta.append("AND EXISTS (SELECT 1 ");
					consulta.append("FROM AyItematocc itemAtoCc ");
					consulta.append("WHERE itemAtoCc.id.itemccItemcc = :itemCc6 ");
					consulta.append("AND itemAtoCc.conteudo LIKE :valor6 ");
					consulta.append("AND dreRazao.ayRazao.ayItemato.id = itemAtoCc.ayItemato.id) ");
					
					params.put("itemCc6", itemCc6);
					params.put("valor6", valor6);
				}
				// Ordering by id gives the rows the same order on every call.
				consulta.append("ORDER BY dreRazao.id ");
			
				List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);
				// The total starts here only. It is built from the rows of this query alone and
				// kept in the user's session after the loop.
				double total = 0;
				for(DataMap razao : resultado){
					
					// o sinal do valor depende da natureza da conta e da natureza do lancamento
					if(razao.getCharacter("naturezaConta") == 'C'){
						if(razao.getCharacter("naturezaLanc") == 'C'){//somada
							total += razao.getDouble("valor");
						}else{//diminuida
							total -= razao.getDouble("valor");
						}
					}else{
						if(razao.getCharacter("naturezaLanc") == 'C'){
							total -= razao.getDouble("valor");
						}else{
							total += razao.getDouble("valor");
						}
					}

					// Both the code and the mask are needed to build the formatted account; a row
					// missing either gets no contaFormatada key.
					if(!Validacoes.ehNullOuVazio(razao.get("conta")) & !Validacoes.ehNullOuVazio(razao.get("mascara"))) {
						razao.put("contaFormatada", Formatador.formatarConta(razao.get("conta").toString(), razao.get("mascara").toString()));	
					}
					
					// valor is replaced by a formatted string only after it has been added to the
					// total, because getDouble above needs the number. With this pattern, 1234.5
					// becomes 1,234.50 under comma grouping, and 0.5 becomes .50.
					if(razao.containsKey("valor") && !Validacoes.ehNullOuVazio(razao.get("valor"))) {
						razao.put("valor", df.get().format(razao.getDouble("valor")));
					}
				
				}
				// Overwrites any earlier total, even with 0 when no row matched.
				LyceumSession.setAttribute(ATRIBUTO_TOTAL, total);
				return resultado;
			}
		return new ArrayList<>(1);
	}

	/**
	 * Returns a single row whose total is the session value formatted like the ledger values. When
	 * no qualifying query has run in this session, the total is 0, formatted as .00.
	 */
	@Override
	public List<DataMap> exibeTotalItensAto(Integer itemAto) {
		DataMap d = new DataMap();
		Double total = (Double) LyceumSession.getAttribute(ATRIBUTO_TOTAL);
		d.put("total", df.get().format(total == null ? 0 : total));
		List<DataMap> resultado = new ArrayList<>(1);
		resultado.add(d);
		return resultado;
	}

	/**
	 * Returns one row with a month-name/year label when both arguments are present, and an empty
	 * list otherwise. A month outside 1 to 12 still yields one row, but without a mesAno key; mes
	 * 3 gives Marco/ followed by the year.
	 */
	@Override
	public List<DataMap> montaMesAno(Integer mes, Long ano) {
		List<DataMap> retorno = new ArrayList<>(1);
		DataMap map = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(mes) && !Validacoes.ehNullOuVazio(ano)) {
			
			switch (mes) {
			case 1:
				map.put("mesAno", "Janeiro/" + ano.toString());
				break;
			case 2:
				map.put("mesAno", "Fevereiro/" + ano.toString());
				break;
			case 3:
				map.put("mesAno", "Marco/" + ano.toString());
				break;
			case 4:
				map.put("mesAno", "Abril/" + ano.toString());
				break;
			case 5:
				map.put("mesAno", "Maio/" + ano.toString());
				break;
			case 6:
				map.put("mesAno", "Junho/" + ano.toString());
				break;
			case 7:
				map.put("mesAno", "Julho/" + ano.toString());
				break;
			case 8:
				map.put("mesAno", "Agosto/" + ano.toString());
				break;
			case 9:
				map.put("mesAno", "Setembro/" + ano.toString());
				break;
			case 10:
				map.put("mesAno", "Outubro/" + ano.toString());
				break;
			case 11:
				map.put("mesAno", "Novembro/" + ano.toString());
				break;
			case 12:
				map.put("mesAno", "Dezembro/" + ano.toString());
				break;
			default:
				break;
			}

			retorno.add(map);	
			return retorno;
		}
		return retorno;
	} 

}
