/*
 * Manages account substitutions on accounting routine lines, where a line is keyed by budget year,
 * event number and line number. Base lines come from servicoAyEvConta, and rows in AY_CONTASUBST
 * then replace the base account at a given UG (1 or 2) and side (C or D). Rows that share an
 * ID_SUBST form one substitution group, and each row can own item rows through
 * servicoAyContaSubstItemCc. Reads lay each group over a copy of its base line, so both come out
 * in the same key layout with masked account numbers. Writes either insert a group with the next
 * global ID_SUBST, or move the chosen group and every later group of the line so the new group
 * takes the chosen position.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigInteger;
import java.util.ArrayList;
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
import techne.lyceum.apresentacao.texto.MensagemArgyros;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_evcontaId;
import techne.lyceum.argyros.nucleo.tabela.Ay_evento;
import techne.lyceum.argyros.nucleo.tabela.Ay_eventoId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAyContaSubst")
public class ServicoAyContaSubstImpl implements ServicoAyContaSubst { 

	/**
	 * Used for native SQL reads and deletes, JPQL statements, entity lookups by id and inserts.
	 */
	@Autowired
	Repositorio repositorio;

	/**
	 * Owns the base lines (AY_EVCONTA): listing, lookup, insert and removal.
	 */
	@Autowired
	ServicoAyEvConta servicoAyEvConta;

	/**
	 * Owns the item rows (item code, value, observation) attached to substitution rows.
	 */
	@Autowired
	ServicoAyContaSubstItemCc servicoAyContaSubstItemCc;

	@Override
	public List<DataMap> obterRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes) {
		List<DataMap> listaRetorno = new ArrayList<DataMap>();
		// The base lines drive the output, so a substitution whose line is missing from this list
		// never appears.
		List<DataMap> roteiroBase = servicoAyEvConta.filtrarRoteiroContabil(ano, eventoNum, queryAttributes);
		
		String consulta = "";
		// Each result row is one position (UG and C/D) of one group. The join with AY_ORCAMENTO on
		// the same year provides the account mask used for formatting.
		consulta += "SELECT subst.id AS idContaSubst, " + //
				" subst.CONTA_BASE AS contaBase, " + //
				" subst.CONTA_FINAL AS contaFinal, " + //
				" subst.NUM_EVENTO AS eventoNum, " + //
				" subst.ORC_ANO AS orcAno, " + //
				" orc.PLCONTASMASK AS mascara, " + //
				" subst.linha AS linha, " + //
				" subst.cd AS cd, " + // D C
				"  subst.ug AS ug, " + // 1 2
				"  subst.ID_SUBST AS idSubst " + //
				" FROM AY_CONTASUBST subst " + //
				"  INNER JOIN AY_ORCAMENTO orc ON orc.ORC_ANO =  subst.ORC_ANO " + //
				" WHERE subst.ORC_ANO = :ano  ";
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("ano", ano);

		// Without an event number, all substitutions of the year are loaded; each is matched to
		// the base line of its own event and line.
		if(!Validacoes.ehNullOuVazio(eventoNum)) {
			consulta += " AND subst.NUM_EVENTO = :eventoNum ";
			par.put("eventoNum", eventoNum);
		}
		// One query for the whole year or event. The nested loops below match rows in memory, so
		// the work grows with base lines times substitution rows squared.
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, par);
		
		for (DataMap rb : roteiroBase) {
			// The base row carries only these seven keys and has no idSubst, which keeps it out of
			// the duplicate check further down.
			DataMap objetoRetorno = new DataMap();
			objetoRetorno.put("orcAno", rb.get("orcAno"));
			objetoRetorno.put("eventoNum", rb.get("eventoNum"));
			objetoRetorno.put("linha", rb.get("linha"));
			objetoRetorno.put("debiteUg1Formatada", rb.get("debiteUg1Formatada"));
			objetoRetorno.put("crediteUg1Formatada", rb.get("crediteUg1Formatada"));
			objetoRetorno.put("debiteUg2Formatada", rb.get("debiteUg2Formatada"));
			objetoRetorno.put("crediteUg2Formatada", rb.get("crediteUg2Formatada"));
			listaRetorno.add(objetoRetorno);
			if (!Validacoes.ehNullOuVazio(resultado)) {
				for (DataMap s : resultado) {
					// A group with several rows is reached once per row here. The check on the
					// return list keeps only the first copy.
					if (!s.get("linha").equals(rb.get("linha")) || !s.get("eventoNum").equals(rb.get("eventoNum"))) continue;
					// Starting from the base accounts means that any position the group does not
					// replace shows the base account.
					objetoRetorno = new DataMap();
					objetoRetorno.put("orcAno", rb.get("orcAno"));
					objetoRetorno.put("eventoNum", rb.get("eventoNum"));
					objetoRetorno.put("linha", rb.get("linha"));
					objetoRetorno.put("debiteUg1Formatada", rb.get("debiteUg1Formatada"));
					objetoRetorno.put("crediteUg1Formatada", rb.get("crediteUg1Formatada"));
					objetoRetorno.put("debiteUg2Formatada", rb.get("debiteUg2Formatada"));
					objetoRetorno.put("crediteUg2Formatada", rb.get("crediteUg2Formatada"));
					objetoRetorno.put("idSubst", s.get("idSubst"));
					for (DataMap ss : resultado) {
						
						// Collects every row of the same group that has a final account. The line
						// test repeats the one done above, so the group's rows decide which
						// positions change.
						if (!Validacoes.ehNullOuVazio(ss.get("contaFinal")) & (s.get("idSubst").equals(ss.get("idSubst")) & (s.get("linha").equals(rb.get("linha")))) ) {
							
							// UG "1" with side C goes to crediteUg1Formatada and side D goes to
							// debiteUg1Formatada, each formatted with the year's mask from the
							// same row.
							if (!Validacoes.ehNullOuVazio(ss.get("ug")) & ss.get("ug").toString().equals("1")) {
								if (!Validacoes.ehNullOuVazio(ss.get("cd")) & ss.get("cd").toString().equals("C")) {
									objetoRetorno.put("crediteUg1Formatada",
											Formatador.formatarConta(ss.get("contaFinal").toString(), ss.get("mascara").toString()));
								}
								if (!Validacoes.ehNullOuVazio(ss.get("cd")) & ss.get("cd").toString().equals("D")) {
									objetoRetorno.put("debiteUg1Formatada",
											Formatador.formatarConta(ss.get("contaFinal").toString(), ss.get("mascara").toString()));
								}
							}
							// Same mapping for UG "2". Rows with any other UG or side leave the
							// base values in place.
							if (!Validacoes.ehNullOuVazio(ss.get("ug")) & ss.get("ug").toString().equals("2")) {
								if (!Validacoes.ehNullOuVazio(ss.get("cd")) & ss.get("cd").toString().equals("C")) {
									objetoRetorno.put("crediteUg2Formatada",
											Formatador.formatarConta(ss.get("contaFinal").toString(), ss.get("mascara").toString()));
								}
								if (!Validacoes.ehNullOuVazio(ss.get("cd")) & ss.get("cd").toString().equals("D")) {
									objetoRetorno.put("debiteUg2Formatada",
											Formatador.formatarConta(ss.get("contaFinal").toString(), ss.get("mascara").toString()));
								}
							}
						}
					}
					
					// Scans everything added so far for the same idSubst. Group 7 with two rows
					// therefore yields one entry, and the item lookup runs only for that first
					// copy.
					boolean jaListado = false;
					for (DataMap l : listaRetorno) {
						if (l.containsKey("idSubst") && l.get("idSubst").equals(objetoRetorno.get("idSubst"))) {
							jaListado = true;
							break;
						}
					}
					if(!jaListado) {
						// Item keys from the group are merged into the row, and the group's id is
						// parsed from its string form.
						DataMap itens = this.servicoAyContaSubstItemCc.obterItensSubstituicaoPorIdSubst(new Integer(objetoRetorno.get("idSubst").toString()));
						if (!Validacoes.ehNullOuVazio(itens) )  objetoRetorno.putAll(itens);
						listaRetorno.add(objetoRetorno);
					}
				}
			}
		}
		// Order is each base line in filter order, followed by its groups in the order the query
		// returned them; the query has no ORDER BY.
		return listaRetorno;
	}
	
	/**
	 * Returns one editable record that always starts from the full key set of criarMap. It stays
	 * all nulls unless year, event and line are all given and the base line exists. When idSubst
	 * is also given, the group's items are merged in, and its rows overwrite both the formatted
	 * and the raw account of each position they replace.
	 */
	@Override
	public DataMap obterRoteiroContabilPorId(Integer ano, Integer eventoNum, Integer linha, Integer idSubst) {
		DataMap retorno = this.criarMap();

		if ((!Validacoes.ehNullOuVazio(ano)) && (!Validacoes.ehNullOuVazio(eventoNum)) && (!Validacoes.ehNullOuVazio(linha))) {
			// Only the first returned base line is read.
			List<DataMap> roteiroBase = servicoAyEvConta.obterRoteiroContabilPorId(ano, eventoNum, linha);
			if (roteiroBase.size() != 0) {
				retorno.put("orcAno", roteiroBase.get(0).get("orcAno"));
				retorno.put("eventoNum", roteiroBase.get(0).get("eventoNum"));
				retorno.put("linha", roteiroBase.get(0).get("linha"));
				retorno.put("debiteUg1Formatada", roteiroBase.get(0).get("debiteUg1Formatada"));
				retorno.put("crediteUg1Formatada", roteiroBase.get(0).get("crediteUg1Formatada"));
				retorno.put("debiteUg2Formatada", roteiroBase.get(0).get("debiteUg2Formatada"));
				retorno.put("crediteUg2Formatada", roteiroBase.get(0).get("crediteUg2Formatada"));
				// The item slots are set to null here; the merge below fills them only when a
				// group is requested.
				retorno.put("itemCc01", null);
				retorno.put("valor01", null);
				retorno.put("obs01", null);
				retorno.put("itemCc02", null);
				retorno.put("valor02", null);
				retorno.put("obs02", null);
				retorno.put("itemCc03", null);
				retorno.put("valor03", null);
				retorno.put("obs03", null);
				// Raw account numbers travel next to the formatted ones. The idOrcAno, idEventoNum
				// and idLinha copies are the keys that removerSubstituicao falls back on when no
				// idSubst is present.
				retorno.put("debiteUg1", roteiroBase.get(0).get("debiteUg1"));
				retorno.put("crediteUg1", roteiroBase.get(0).get("crediteUg1"));
				retorno.put("debiteUg2", roteiroBase.get(0).get("debiteUg2"));
				retorno.put("crediteUg2", roteiroBase.get(0).get("crediteUg2"));
				retorno.put("idOrcAno", roteiroBase.get(0).get("idOrcAno"));
				retorno.put("idEventoNum", roteiroBase.get(0).get("idEventoNum"));
				retorno.put("idLinha", roteiroBase.get(0).get("idLinha"));

				if (!Validacoes.ehNullOuVazio(idSubst)) {
					DataMap itens = this.servicoAyContaSubstItemCc.obterItensSubstituicaoPorIdSubst(idSubst);
					// Every row returned here belongs to the requested group, so each one
					// overwrites one position.
					List<DataMap> substituicoes = this.obterSubstituicoesPorIdSubst(idSubst);

					// idSubst is added only on this path, which is how callers can tell a group
					// record from a base-line record.
					retorno.put("idSubst", idSubst);
					
					if (!Validacoes.ehNullOuVazio(itens)) {
						retorno.putAll(itens);
					}

					for (DataMap s : substituicoes) {
						if (!Validacoes.ehNullOuVazio(s.get("contaFinal"))) {

							if (!Validacoes.ehNullOuVazio(s.get("ug")) & s.get("ug").toString().equals("1")) {
								if (!Validacoes.ehNullOuVazio(s.get("cd")) & s.get("cd").toString().equals("C")) {
									retorno.put("crediteUg1Formatada", Formatador.formatarConta(s.get("contaFinal").toString(), s.get("mascara").toString()));
									// The raw value is parsed back from the final account's string
									// form. A non-numeric value throws NumberFormatException.
									retorno.put("crediteUg1", new Long(s.get("contaFinal").toString()));
								}
								if (!Validacoes.ehNullOuVazio(s.get("cd")) & s.get("cd").toString().equals("D")) {
									retorno.put("debiteUg1Formatada", Formatador.formatarConta(s.get("contaFinal").toString(), s.get("mascara").toString()));
									retorno.put("debiteUg1", new Long(s.get("contaFinal").toString()));
								}
							}
							if (!Validacoes.ehNullOuVazio(s.get("ug")) & s.get("ug").toString().equals("2")) {
								if (!Validacoes.ehNullOuVazio(s.get("cd")) & s.get("cd").toString().equals("C")) {
									retorno.put("crediteUg2Formatada", Formatador.formatarConta(s.get("contaFinal").toString(), s.get("mascara").toString()));
									retorno.put("crediteUg2", new Long(s.get("contaFinal").toString()));
								}
								if (!Validacoes.ehNullOuVazio(s.get("cd")) & s.get("cd").toString().equals("D")) {
									retorno.put("debiteUg2Formatada", Formatador.formatarConta(s.get("contaFinal").toString(), s.get("mascara").toString()));
									retorno.put("debiteUg2", new Long(s.get("contaFinal").toString()));
								}
							}
						}
					}
				}
			}
		}
		return retorno;
	}

	/**
	 * Lists every position row of one group together with the year's mask. The column returned as
	 * idSubst is the row's own id, while the filter uses ID_SUBST.
	 */
	@Override
	public List<DataMap> obterSubstituicoesPorIdSubst(Integer idSubst) {

		String consulta = "";
		consulta += "SELECT contaSubst.id AS idSubst,  " + //
				"contaSubst.cd AS cd,    " + //
				" contaSubst.ug AS ug,    " + //
				" contaSubst.CONTA_BASE AS contaBase,    " + //
				" contaSubst.CONTA_FINAL AS contaFinal,  " + //
				"orc.plcontasmask AS mascara   " + //
				"  FROM AY_CONTASUBST contaSubst   " + //
				"  INNER JOIN AY_ORCAMENTO orc ON orc.ORC_ANO = " + //
				" contaSubst.ORC_ANO " + //
				" WHERE contaSubst.ID_SUBST = :idSubst";
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("idSubst", idSubst);

		return repositorio.buscarSqlMap(consulta, par);
	}

	/**
	 * Returns only row ids. removerSubstituicao uses it to check whether a base line still has any
	 * substitution.
	 */
	@Override
	public List<DataMap> obterSubstituicoesPorAnoEventoLinha(Integer ano, Integer eventoNum, Integer linha) {

		String consulta = "";
		consulta += "SELECT contaSubst.id AS idContaSubst " + //
				" FROM AY_CONTASUBST contaSubst " + //
				" WHERE contaSubst.NUM_EVENTO = :eventoNum " + //
				" AND contaSubst.ORC_ANO = :ano " + //
				" AND contaSubst.linha = :linha";
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("eventoNum", eventoNum);
		par.put("linha", linha);
		par.put("ano", ano);

		return repositorio.buscarSqlMap(consulta.toString(), par);
	}

	/**
	 * Chooses between two writes from the map. With no item code at all, the map must have no
	 * line, and it is handed to servicoAyEvConta as a new base line. With any item code, the line
	 * is required, the item/value pairs must be consistent, and a substitution group is written
	 * for that line.
	 */
	@Override
	@Transactional
	public void inserirSubstituicao(DataMap map) {
		// A line number without items is rejected, because in this branch a line can only mean a
		// substitution, and a substitution needs items.
		if (Validacoes.ehNullOuVazio(map.get("itemCc01")) && Validacoes.ehNullOuVazio(map.get("itemCc02")) && Validacoes.ehNullOuVazio(map.get("itemCc03"))) {
			if (!Validacoes.ehNullOuVazio(map.get("linha"))) {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.linha.para.substituicao"));
			}
			this.servicoAyEvConta.inserirRoteiroContabil(map);
		} else {

			// Item 1 needs its value. Items 2 and 3 need their values, and a value given without
			// its item is also rejected.
			if (((!Validacoes.ehNullOuVazio(map.get("itemCc01")) && Validacoes.ehNullOuVazio(map.get("valor01")))
					|| ((!Validacoes.ehNullOuVazio(map.get("itemCc02")) && Validacoes.ehNullOuVazio(map.get("valor02"))))
					|| ((Validacoes.ehNullOuVazio(map.get("itemCc02")) && (!Validacoes.ehNullOuVazio(map.get("valor02")))))
					|| ((!Validacoes.ehNullOuVazio(map.get("itemCc03"))) && (Validacoes.ehNullOuVazio(map.get("valor03"))))
					|| ((Validacoes.ehNullOuVazio(map.get("itemCc03"))) && (!Validacoes.ehNullOuVazio(map.get("valor03")))))) {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.item.valor.obrigatorio"));
			}
			// A substitution always hangs on an existing base line, so the line is required here.
			if (Validacoes.ehNullOuVazio(map.get("linha"))) {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.item.valor.para.substituicao"));
			}
			// **** Inclui substituição ****

			// Id_subst escolhido pelo usuário
			Integer idSubstEscolhido = map.getInteger("id_subst");

			// Example with chosen group 5 and later group 8 on this line. Both are copied with
			// their items and then deleted. The new group receives MAX+1 over the remaining table,
			// say 5 if 4 is now the highest. Old group 5 then becomes 6 and old group 8 becomes 7,
			// so the new group sorts first.
			if (idSubstEscolhido != null && !idSubstEscolhido.equals(0)) { // Se o id_subst for 0 ou nulo ele procede para inserir um id_subst novo

				// The key parts are read as Short/Integer to match the entity and query parameter
				// types.
				Short orcAno = map.getShort("orcAno");
				Integer numEvento = map.getInteger("eventoNum");
				Short codLinha = map.getShort("linha");

				// Lista de todas as Contas_Subst da linha que possuem
				// Id_subst >= idSubstEscolhido
				// Retorna Id_subst, UG, CD, Conta_Base, Conta_Final
				List<DataMap> listaContasSubstMap = listarContasSubstDaLinhaAPartirDoIdSubst(orcAno, numEvento, codLinha, idSubstEscolhido);

				// Para cada uma das Contas_Subst, devemos associá-la à sua
				// lista de ItensSubst
				if (!(listaContasSubstMap == null || listaContasSubstMap.isEmpty())) {
					// The items are looked up by group, not by row. Every copied row of a group
					// therefore carries the same distinct item list of the whole group.
					for (DataMap contaSubstMap : listaContasSubstMap) {

						// Id_subst da Conta_Subst, usado para buscar os Itens_Subst
						Integer idSubstContaSubst = contaSubstMap.getInteger("ID_SUBST");

						// Lista de todos os Itens_Subst da linha com o
						// Id_subst da Conta_Subst
						// Retorna ItemCC, Valor, Obs
						List<DataMap> listaItensSubstMap = listarItensSubstDaLinhaDoIdSubst(orcAno, numEvento, codLinha, idSubstContaSubst);

						// A lista de Itens_Subst é anexada em Conta_Subst por
						// meio da chave de objeto
						// "lista_itens_subst" que mapeia a coleção de objetos
						// Item_Subst
						if (!(listaItensSubstMap == null || listaItensSubstMap.isEmpty())) {
							// Rows without items get no key, which the re-insert loop below treats
							// as "no items".
							contaSubstMap.put("lista_itens_subst", listaItensSubstMap);
						}
					}
				}

				// Em seguida, devemos remover todas as Contas_Subst e
				// Itens_Subst desta linha que então possuem Id_subst >=
				// idSubstEscolhido
				removerContasSubstEItensSubstAPartirDoIdSubst(orcAno, numEvento, codLinha, idSubstEscolhido);

				// Cadastra as substituições da linha do roteiro contábil
				cadastrarLinhaDoRoteiroContabil(map);

				// Criamos um novo Id_subst para cada uma das
				// substituições removidas e inserimos novas Contas_Subst e
				// Itens_Subst
				if (!(listaContasSubstMap == null || listaContasSubstMap.isEmpty())) {
					Ay_evento evento = repositorio.buscarPorId(new Ay_eventoId(numEvento, orcAno), Ay_evento.class);

					// These two values persist across iterations. Rows arrive sorted by ID_SUBST,
					// so consecutive rows of one old group share a single new id, and a new id is
					// drawn only when the old id changes.
					Long novoIdSubst = null;
					Integer idSubstOriginalAux = null;
					for (DataMap contaSubstMap : listaContasSubstMap) {

						Integer idSubstOriginal = contaSubstMap.getInteger("ID_SUBST");

						if (idSubstOriginalAux == null || !idSubstOriginalAux.equals(idSubstOriginal)) {
							// Gera o novo ID_SUBST caso seja um ID_SUBST novo,
							// isto é, a conta_subst corrente tenha
							// idSubstOriginal diferente do idSubstOriginalAux da
							// conta_subst
							// anterior
							novoIdSubst = calcularIdSubstituicao();
							// Each call computes MAX+1 again after the inserts before it, so every
							// old group gets a value higher than the ones already written.
							idSubstOriginalAux = idSubstOriginal;
						}

						// The copy keeps position and accounts; only ID_SUBST changes. The keys
						// are the upper-case column names from the unaliased native query.
						Ay_contasubst novaContaSubst = new Ay_contasubst();
						novaContaSubst.setUg(contaSubstMap.getByte("UG"));
						novaContaSubst.setCd(contaSubstMap.getString("CD"));
						novaContaSubst.setLinha(codLinha);
						novaContaSubst.setNum_evento(numEvento);
						novaContaSubst.setOrc_ano(orcAno);
						novaContaSubst.setId_subst(novoIdSubst);
						novaContaSubst.setConta_base(contaSubstMap.getLong("CONTA_BASE"));
						novaContaSubst.setConta_final(contaSubstMap.getLong("CONTA_FINAL"));

						// Items are created after this insert and take the id from the inserted
						// row through getId().
						repositorio.inserir(novaContaSubst);

						// Se houver itens substituição associada à conta
						// substituição corrente é que vamos criá-los
						List<DataMap> listaItensSubstDaContaSubstMap = (List<DataMap>) contaSubstMap.get("lista_itens_subst");

						// Para cada um dos Itens_Subst associados a esta
						// Conta_Subst, criamos um novo
						if (!(listaItensSubstDaContaSubstMap == null || listaItensSubstDaContaSubstMap.isEmpty())) {
							// Value and code are copied as strings. The observation is set only
							// when it is non-empty.
							for (DataMap itemSubstDaContaSubstMap : listaItensSubstDaContaSubstMap) {
								Ay_contasubst_itemcc novoItemSubst = new Ay_contasubst_itemcc();
								novoItemSubst.setId_contasubst(novaContaSubst.getId());
								novoItemSubst.setId_subst(novoIdSubst);
								novoItemSubst.setItemcc(itemSubstDaContaSubstMap.getString("ITEMCC"));
								novoItemSubst.setValor(itemSubstDaContaSubstMap.getString("VALOR"));
								if (!Validacoes.ehNullOuVazio(itemSubstDaContaSubstMap.getString("OBS"))) {
									novoItemSubst.setObs(itemSubstDaContaSubstMap.getString("OBS"));
								}
								repositorio.inserir(novoItemSubst);
							}
						}
					}
				}
			} else { // idSubst nulo ou igual a zero
				// Without a chosen group, id 0 included, the new group is appended with the next
				// id, and existing groups are left as they are.
				cadastrarLinhaDoRoteiroContabil(map);
			}
		}
	}

	/**
	 * Writes one new group for a base line. Every position that has a final account in the map
	 * becomes one row under a single new ID_SUBST, whose base account comes from that position on
	 * AY_EVCONTA. Positions are processed in the order UG1/C, UG1/D, UG2/C, UG2/D. If the base
	 * line has no account in a requested position, an exception is thrown, but only after the
	 * earlier positions have been inserted.
	 */
	@Transactional
	private void cadastrarLinhaDoRoteiroContabil(DataMap map) {
		Ay_evconta roteiroBase = repositorio
				.buscarPorId(new Ay_evcontaId(map.getInteger("eventoNum"), map.getShort("orcAno"), map.getByte("linha")), Ay_evconta.class);
		// One id is shared by up to four rows, so they form a single group.
		Long idSubst = calcularIdSubstituicao();
		Ay_evento evento = repositorio.buscarPorId(new Ay_eventoId(map.getInteger("eventoNum"), map.getShort("orcAno")), Ay_evento.class);

		if (!Validacoes.ehNullOuVazio(map.get("crediteUg1"))) {
			Long crediteUg1 = map.getLong("crediteUg1");

			// A substitution can only replace an account that the base line actually has in this
			// position.
			if (!Validacoes.ehNullOuVazio(roteiroBase.getPlc_conta_creditada_na_ug1())) {
				Ay_contasubst substituicao = new Ay_contasubst();
				substituicao.setUg(new Byte("1"));
				substituicao.setCd("C");
				substituicao.setLinha(map.getShort("linha"));
				substituicao.setNum_evento(map.getInteger("eventoNum"));
				substituicao.setOrc_ano(map.getShort("orcAno"));
				substituicao.setId_subst(idSubst);
				substituicao.setConta_base(roteiroBase.getPlc_conta_creditada_na_ug1());
				substituicao.setConta_final(crediteUg1);
				this.repositorio.inserir(substituicao);
				// Items are stored for each inserted row, each time from the same map.
				this.servicoAyContaSubstItemCc.inserirItensSubstituicao(substituicao, map);
			} else {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.conta.original.nao.nula"));
			}
		}

		// Debit in UG1 follows the same rule: the base must have a debit account in UG1.
		if (!Validacoes.ehNullOuVazio(map.get("debiteUg1"))) {
			Long debiteUg1 = new Long(map.get("debiteUg1").toString());

			if (!Validacoes.ehNullOuVazio(roteiroBase.getPlc_conta_debitada_na_ug1())) {
				Ay_contasubst substituicao = new Ay_contasubst();
				substituicao.setUg(new Byte("1"));
				substituicao.setCd("D");
				substituicao.setLinha(map.getShort("linha"));
				substituicao.setNum_evento(map.getInteger("eventoNum"));
				substituicao.setOrc_ano(map.getShort("orcAno"));
				substituicao.setId_subst(idSubst);
				substituicao.setConta_base(roteiroBase.getPlc_conta_debitada_na_ug1());
				substituicao.setConta_final(debiteUg1);
				this.repositorio.inserir(substituicao);
				this.servicoAyContaSubstItemCc.inserirItensSubstituicao(substituicao, map);
			} else {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.conta.original.nao.nula"));
			}
		}

		// Credit in UG2. The map value is parsed from its string form.
		if (!Validacoes.ehNullOuVazio(map.get("crediteUg2"))) {
			Long crediteUg2 = new Long(map.get("crediteUg2").toString());

			if (!Validacoes.ehNullOuVazio(roteiroBase.getPlc_conta_creditada_na_ug2())) {
				Ay_contasubst substituicao = new Ay_contasubst();
				substituicao.setUg(new Byte("2"));
				substituicao.setCd("C");
				substituicao.setLinha(map.getShort("linha"));
				substituicao.setNum_evento(map.getInteger("eventoNum"));
				substituicao.setOrc_ano(map.getShort("orcAno"));
				substituicao.setId_subst(idSubst);
				substituicao.setConta_base(roteiroBase.getPlc_conta_creditada_na_ug2());
				substituicao.setConta_final(crediteUg2);
				this.repositorio.inserir(substituicao);
				this.servicoAyContaSubstItemCc.inserirItensSubstituicao(substituicao, map);
			} else {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.conta.original.nao.nula"));
			}
		}

		// Debit in UG2, the last of the four positions checked.
		if (!Validacoes.ehNullOuVazio(map.get("debiteUg2"))) {
			Long debiteUg2 = new Long(map.get("debiteUg2").toString());

			if (!Validacoes.ehNullOuVazio(roteiroBase.getPlc_conta_debitada_na_ug2())) {
				Ay_contasubst substituicao = new Ay_contasubst();
				substituicao.setUg(new Byte("2"));
				substituicao.setCd("D");
				substituicao.setLinha(map.getShort("linha"));
				substituicao.setNum_evento(map.getInteger("eventoNum"));
				substituicao.setOrc_ano(map.getShort("orcAno"));
				substituicao.setId_subst(idSubst);
				substituicao.setConta_base(roteiroBase.getPlc_conta_debitada_na_ug2());
				substituicao.setConta_final(debiteUg2);
				this.repositorio.inserir(substituicao);
				this.servicoAyContaSubstItemCc.inserirItensSubstituicao(substituicao, map);
			} else {
				throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.aycontasubst.conta.original.nao.nula"));
			}
		}
	}

	/*
	 * Lista de todas as ContasSubst da linha que possuem Id_subst >=
	 * idSubstEscolhido
	 */
	private List<DataMap> listarContasSubstDaLinhaAPartirDoIdSubst(Short orcAno, Integer numEvento, Short codLinha, Integer idSubst) {
		// The ORDER BY on ID_SUBST is what lets inserirSubstituicao detect group boundaries by
		// comparing each row with the previous one. DISTINCT collapses identical position rows.
		StringBuilder consulta = new StringBuilder();

		consulta.append("SELECT DISTINCT cs.ID_SUBST, cs.UG, cs.CD, cs.CONTA_BASE, cs.CONTA_FINAL ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("WHERE cs.ORC_ANO = :orcAno " + "AND cs.NUM_EVENTO = :numEvento ");
		consulta.append("  AND cs.LINHA = :codLinha ");
		consulta.append("AND cs.ID_SUBST >= :idSubst ");
		consulta.append("ORDER BY cs.ID_SUBST ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("numEvento", numEvento);
		params.put("codLinha", codLinha);
		params.put("idSubst", idSubst);
		return this.repositorio.buscarSqlMap(consulta.toString(), params);
	}

	/*
	 * Lista de todos os Itens_Subst da linha que possuem o Id_subst
	 * informado
	 */
	private List<DataMap> listarItensSubstDaLinhaDoIdSubst(Short orcAno, Integer numEvento, Short codLinha, Integer idSubst) {

		// Items are joined to their rows through ID_CONTASUBST. DISTINCT over code, value and
		// observation returns an item once even when several rows of the group hold it; for
		// example, item X with value 10 on both the UG1/C and UG1/D rows comes back once.
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ci.ITEMCC, ci.VALOR, ci.OBS ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("INNER JOIN AY_CONTASUBST_ITEMCC ci ON ci.ID_CONTASUBST = cs.ID ");
		consulta.append("WHERE cs.ORC_ANO = :orcAno " + "AND cs.NUM_EVENTO = :numEvento ");
		consulta.append("  AND cs.LINHA = :codLinha ");
		consulta.append("AND cs.ID_SUBST = :idSubst ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("numEvento", numEvento);
		params.put("codLinha", codLinha);
		params.put("idSubst", idSubst);
		return this.repositorio.buscarSqlMap(consulta.toString(), params);
	}

	/**
	 * Deletes every item and row of the line from the given ID_SUBST upward. Items go first, while
	 * their rows still exist for the subquery to match; once the rows are gone, those items could
	 * no longer be found this way.
	 */
	private void removerContasSubstEItensSubstAPartirDoIdSubst(Short orcAno, Integer numEvento, Short codLinha, Integer idSubst) {

		StringBuilder removeItensSubst = new StringBuilder();
		removeItensSubst.append("DELETE FROM AY_CONTASUBST_ITEMCC ");
		removeItensSubst.append("WHERE AY_CONTASUBST_ITEMCC.ID in ");
		// Apagar todas as ItensSubst que possuam esta conta base e que
		// possuam id
		// maior ou igual ao id escolhido pelo usuário
		removeItensSubst.append("     (SELECT AY_CONTASUBST_ITEMCC.ID FROM AY_CONTASUBST cs ");
		// The subquery is correlated to the outer item row. The ID_SUBST filter applies to the
		// item's own column, and the line filter applies to its row.
		removeItensSubst.append("      WHERE AY_CONTASUBST_ITEMCC.ID_CONTASUBST = cs.ID ");
		removeItensSubst.append("        AND cs.ORC_ANO = :orcAno AND cs.NUM_EVENTO = :numEvento ");
		removeItensSubst.append("        AND cs.LINHA = :codLinha AND AY_CONTASUBST_ITEMCC.ID_SUBST >= :idSubst) ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("numEvento", numEvento);
		params.put("codLinha", codLinha);
		params.put("idSubst", idSubst);
		this.repositorio.executaSQL(removeItensSubst.toString(), params);

		StringBuilder removeContasSubst = new StringBuilder();
		removeContasSubst.append("DELETE FROM AY_CONTASUBST ");
		removeContasSubst.append("WHERE ORC_ANO = :orcAno AND NUM_EVENTO = :numEvento ");
		removeContasSubst.append("  AND LINHA = :codLinha AND ID_SUBST >= :idSubst");
		// The same parameter map serves both statements.
		this.repositorio.executaSQL(removeContasSubst.toString(), params);
	}

	/**
	 * With an idSubst, the whole group is removed: first its items through the item service, then
	 * every row carrying that ID_SUBST through JPQL. Without one, the base line itself is removed,
	 * but only if no substitution refers to it.
	 */
	@Override
	@Transactional
	public void removerSubstituicao(DataMap map) {
		if (map.containsKey("idSubst") && !Validacoes.ehNullOuVazio(map.get("idSubst"))) {
			this.servicoAyContaSubstItemCc.removerItensSubstituicao(map);

			StringBuilder comando = new StringBuilder("DELETE FROM AyContasubst ");
			comando.append("WHERE idSubst = :idSubst ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("idSubst", map.getInteger("idSubst"));
			this.repositorio.executeJPQL(comando.toString(), params);

		} else {

			// Each id key falls back to its plain counterpart, so maps built with or without the
			// id copies both work.
			if (Validacoes.ehNullOuVazio(map.get("idOrcAno")))
				map.put("idOrcAno", map.get("orcAno"));
			if (Validacoes.ehNullOuVazio(map.get("idEventoNum")))
				map.put("idEventoNum", map.get("eventoNum"));
			if (Validacoes.ehNullOuVazio(map.get("idLinha")))
				map.put("idLinha", map.get("linha"));

			// A non-empty result blocks the removal of the base line and raises the message below.
			List<DataMap> subst = this.obterSubstituicoesPorAnoEventoLinha(map.getInteger("idOrcAno"), map.getInteger("idEventoNum"), map.getInteger("idLinha"));
			if (!Validacoes.ehNullOuVazio(subst))
				throw new LyceumException("O roteiro base a ser removido tem substituições associadas. Primeiro, remova as substituições.");
			this.servicoAyEvConta.removerRoteiroContabil(map);
		}
	}

	/*
	 * Gera o último ID_SUBST calculado adicionando + 1. O ID_SUBST não é gerado
	 * pelo insert, por isto esta necessidade
	 * 
	 * Retorna o próximo ID_SUBST calculado
	 */
	private Long calcularIdSubstituicao() {
		// COALESCE makes an empty table start at 1; otherwise the result is the highest ID_SUBST
		// over the whole table plus one, for example 41 gives 42. Ids are therefore not per line.
		// They grow across all years, events and lines.
		String consulta = "SELECT COALESCE(MAX(subst.idSubst) , 0) + 1 AS idSubst FROM AyContasubst subst ";
		DataMap resultado = this.repositorio.buscarResultadoUnicoMap(consulta);
		return resultado.getLong("idSubst");
	}

	/**
	 * Every key that obterRoteiroContabilPorId may fill, all set to null, so a missing base line
	 * still yields the complete key set.
	 */
	private DataMap criarMap() {
		DataMap objeto = new DataMap();
		objeto.put("orcAno", null);
		objeto.put("eventoNum", null);
		objeto.put("linha", null);
		objeto.put("debiteUg1Formatada", null);
		objeto.put("crediteUg1Formatada", null);
		objeto.put("debiteUg2Formatada", null);
		objeto.put("crediteUg2Formatada", null);
		objeto.put("itemCc01", null);
		objeto.put("valor01", null);
		objeto.put("obs01", null);
		objeto.put("itemCc02", null);
		objeto.put("valor02", null);
		objeto.put("obs02", null);
		objeto.put("itemCc03", null);
		objeto.put("valor03", null);
		objeto.put("obs03", null);
		objeto.put("debiteUg1", null);
		objeto.put("crediteUg1", null);
		objeto.put("debiteUg2", null);
		objeto.put("crediteUg2", null);
		objeto.put("idOrcAno", null);
		objeto.put("idEventoNum", null);
		objeto.put("idLinha", null);
		return objeto;
	}

	/**
	 * Returns base events that use the account in the year, as listed by servicoAyEvConta,
	 * followed by every substitution row of that year whose final account is the account. The
	 * substitution rows are marked 'Sim' and carry a papel text for their position. If year or
	 * account is missing, an empty list is returned.
	 */
	@Override
	public List<DataMap> obterSubstituicoesPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {
		List<DataMap> listaEventos = new ArrayList<DataMap>(1);

		if (!Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(conta)) {

			// Substitution rows are appended to this returned list.
			listaEventos = this.servicoAyEvConta.obterEventoPorAnoConta(ano, conta, queryAttributes);
			
			String consulta = "";
			// The event description is joined on the event number alone, not on the year.
			consulta += "SELECT subst.NUM_EVENTO AS eventoNum, " + //
					" subst.ORC_ANO AS orcAno, " + //
					" ev.DESCRICAO AS descricao, " + //
					" subst.linha AS linha, " + //
					" subst.CONTA_BASE AS contaBase, " + //
					" subst.CONTA_FINAL AS contaFinal, " + //
					" 'Sim' AS substituicao, " + //
					" subst.cd AS cd, " + //
					" subst.ug AS ug " + //
					" FROM AY_CONTASUBST subst " + //
					" INNER JOIN LY_EVENTO ev ON ev.EVENTO = subst.NUM_EVENTO " + //
					" WHERE subst.ORC_ANO = :ano " + //
					" AND subst.CONTA_FINAL = :conta ";
			Map<String, Object> par = new HashMap<String, Object>();
			par.put("ano", ano);
			par.put("conta", conta);

			List<DataMap> resultado = repositorio.buscarSqlMap(consulta, par);
			if (!Validacoes.ehNullOuVazio(resultado)) {

				for (DataMap s : resultado) {

					// Only UG 1 or 2 combined with side C or D receives a papel. Any other
					// combination is added without one.
					if (!Validacoes.ehNullOuVazio(s.get("ug")) && s.get("ug").toString().equals("1")) {
						if (!Validacoes.ehNullOuVazio(s.get("cd")) && s.get("cd").toString().equals("C")) {
							s.put("papel", "Crédito em UG1");
						}
						if (!Validacoes.ehNullOuVazio(s.get("cd")) && s.get("cd").toString().equals("D")) {
							s.put("papel", "Débito em UG1");
						}
					}
					if (!Validacoes.ehNullOuVazio(s.get("ug")) && s.get("ug").toString().equals("2")) {
						if (!Validacoes.ehNullOuVazio(s.get("cd")) && s.get("cd").toString().equals("C")) {
							s.put("papel", "Crédito em UG2");
						}
						if (!Validacoes.ehNullOuVazio(s.get("cd")) && s.get("cd").toString().equals("D")) {
							s.put("papel", "Débito em UG2");
						}
					}
					listaEventos.add(s);
				}
				return listaEventos;
			} else {
				return listaEventos;
			}
		}
		return listaEventos;
	}

	/**
	 * Lists base lines where each argument is an optional filter, and a null value switches its
	 * condition off. The debit filter matches either UG's debit column, and the credit filter
	 * matches either UG's credit column. The Formatada columns hold raw account numbers, which the
	 * caller then formats with the year's mask.
	 */
	private List<DataMap> listarEventosConta(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento) {

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ec.ORC_ANO as orcAno, ");
		consulta.append("                         ec.EVENTO_NUM as eventoNum, ");
		consulta.append("                          ec.LINHA as linha, ");
		consulta.append("                          ec.PLC_CONTA_DEBITADA_NA_UG1 as debiteUg1Formatada, ");
		consulta.append("                          ec.PLC_CONTA_CREDITADA_NA_UG1 as crediteUg1Formatada, ");
		consulta.append("                          ec.PLC_CONTA_DEBITADA_NA_UG2 as debiteUg2Formatada, ");
		consulta.append("                          ec.PLC_CONTA_CREDITADA_NA_UG2 as crediteUg2Formatada ");
		consulta.append("FROM AY_EVCONTA ec ");
		// The pattern ":x is null OR column = :x" lets one statement serve every combination of
		// filters.
		consulta.append("WHERE (:orcAno is null OR (:orcAno is not null AND ec.ORC_ANO = :orcAno)) ");
		consulta.append("  AND (:codContaDebito is null OR (:codContaDebito is not null AND (ec.PLC_CONTA_DEBITADA_NA_UG1 = :codContaDebito OR ec.PLC_CONTA_DEBITADA_NA_UG2 = :codContaDebito))) ");
		consulta.append("  AND (:codContaCredito is null OR (:codContaCredito is not null AND (ec.PLC_CONTA_CREDITADA_NA_UG1 = :codContaCredito OR ec.PLC_CONTA_CREDITADA_NA_UG2 = :codContaCredito))) ");
		consulta.append("  AND (:numEvento is null OR (:numEvento is not null AND ec.EVENTO_NUM = :numEvento)) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("codContaDebito", codContaDebito);
		params.put("codContaCredito", codContaCredito);
		params.put("numEvento", numEvento);
		return this.repositorio.buscarSqlMap(consulta.toString(), params);
	}

	/**
	 * Returns one row per substitution group matching the optional filters. The debit filter
	 * matches rows with side D and that final account, and the credit filter matches rows with
	 * side C.
	 */
	private List<DataMap> listarContasSubst(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento) {

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT cs.ORC_ANO as orcAno, ");
		consulta.append("                         cs.NUM_EVENTO as eventoNum, ");
		consulta.append("                          cs.LINHA as linha, ");
		consulta.append("                          cs.ID_SUBST as idSubst ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("WHERE (:orcAno is null OR (:orcAno is not null AND cs.ORC_ANO = :orcAno)) ");
		consulta.append("  AND (:codContaDebito is null OR (:codContaDebito is not null AND cs.CONTA_FINAL = :codContaDebito AND cs.CD = 'D')) ");
		consulta.append("  AND (:codContaCredito is null OR (:codContaCredito is not null AND cs.CONTA_FINAL = :codContaCredito AND cs.CD = 'C')) ");
		consulta.append("  AND (:numEvento is null OR (:numEvento is not null AND cs.NUM_EVENTO = :numEvento)) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("codContaDebito", codContaDebito);
		params.put("codContaCredito", codContaCredito);
		params.put("numEvento", numEvento);
		return this.repositorio.buscarSqlMap(consulta.toString(), params);
	}

	/**
	 * Returns the account mask of a budget year, or null when no row is found.
	 */
	private String obterMascaraDoOrcamento(Integer orcAno) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT PLCONTASMASK as PLCONTASMASK ");
		consulta.append("FROM AY_ORCAMENTO ");
		consulta.append("WHERE ANO = :orcAno ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
		return itemMap == null ? null : itemMap.getString("PLCONTASMASK");
	}
	
	/**
	 * Returns the final account of one position (UG and side) within one group of a line, or null
	 * when the group does not replace that position.
	 */
	private String obterContaFinalDaContaSubst(Integer orcAno, Integer numEvento, Integer codLinha, Integer idSubst, Integer ug, String cd ) {
		StringBuilder consulta = new StringBuilder();

		consulta.append("SELECT DISTINCT cs.CONTA_FINAL as conta_final ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("WHERE cs.ORC_ANO = :orcAno AND cs.NUM_EVENTO = :numEvento AND cs.LINHA = :codLinha  ");
		consulta.append(" AND cs.ID_SUBST = :idSubst AND cs.UG = :ug AND cs.CD = :cd ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("numEvento", numEvento);
		params.put("codLinha", codLinha);
		params.put("idSubst", idSubst);
		params.put("ug", ug);
		params.put("cd", cd);
		
		DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
		return itemMap == null ? null : itemMap.getString("conta_final");
	}

	/**
	 * Returns the distinct items of a group, with the same optional filters as the other listings
	 * plus the group id.
	 */
	private List<DataMap> listarItensSubst(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento, Integer idSubst) {

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ci.ITEMCC as itemcc, ");
		consulta.append("                         ci.VALOR as valor, ");
		consulta.append("                          ci.OBS as obs ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("INNER JOIN AY_CONTASUBST_ITEMCC ci ON ci.ID_CONTASUBST = cs.ID ");
		consulta.append("WHERE (:orcAno is null OR (:orcAno is not null AND cs.ORC_ANO = :orcAno)) ");
		consulta.append("  AND (:codContaDebito is null OR (:codContaDebito is not null AND cs.CONTA_FINAL = :codContaDebito AND cs.CD = 'D')) ");
		consulta.append("  AND (:codContaCredito is null OR (:codContaCredito is not null AND cs.CONTA_FINAL = :codContaCredito AND cs.CD = 'C')) ");
		consulta.append("  AND (:numEvento is null OR (:numEvento is not null AND cs.NUM_EVENTO = :numEvento)) ");
		consulta.append("  AND (:idSubst is null OR (:idSubst is not null AND cs.ID_SUBST = :idSubst)) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orcAno", orcAno);
		params.put("codContaDebito", codContaDebito);
		params.put("codContaCredito", codContaCredito);
		params.put("numEvento", numEvento);
		params.put("idSubst", idSubst);
		return this.repositorio.buscarSqlMap(consulta.toString(), params);
	}

	/**
	 * Merges base lines and substitution groups into one list with the same keys and masked
	 * accounts, then sorts it. When agrupaEventosEstorno is "S", the list is rebuilt so that each
	 * event below 1000 is followed by the rows of event number + 1000. All filters empty gives an
	 * empty list, so nothing is listed unfiltered.
	 */
	@Override
	public List<DataMap> listarRoteirosContabeis(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento, String agrupaEventosEstorno) {

		if ((Validacoes.ehNullOuVazio(orcAno)) && (Validacoes.ehNullOuVazio(codContaDebito)) && (Validacoes.ehNullOuVazio(codContaCredito))
				&& (Validacoes.ehNullOuVazio(numEvento)) && (Validacoes.ehNullOuVazio(agrupaEventosEstorno))) {
			return new ArrayList<DataMap>();
		}

		// Listar Eventos Conta
		List<DataMap> listaRoteirosMap = this.listarEventosConta(orcAno, codContaDebito, codContaCredito, numEvento);
		// Listar Máscaras do Orçamento das Contas_Base
		for (DataMap roteiroMap: listaRoteirosMap) {
			// The mask is fetched once per row, since rows may come from different years.
			String mascaraDoAnoDaContaSubst = this.obterMascaraDoOrcamento(roteiroMap.getInteger("orcAno"));
			roteiroMap.put("debiteUg1Formatada", Formatador.formatarConta(roteiroMap.getString("debiteUg1Formatada"), mascaraDoAnoDaContaSubst));
			roteiroMap.put("debiteUg2Formatada", Formatador.formatarConta(roteiroMap.getString("debiteUg2Formatada"), mascaraDoAnoDaContaSubst));
			roteiroMap.put("crediteUg1Formatada", Formatador.formatarConta(roteiroMap.getString("crediteUg1Formatada"), mascaraDoAnoDaContaSubst));
			roteiroMap.put("crediteUg2Formatada", Formatador.formatarConta(roteiroMap.getString("crediteUg2Formatada"), mascaraDoAnoDaContaSubst));
		}
		
		// Listar Contas Subst
		List<DataMap> listaContasSubstMap = this.listarContasSubst(orcAno, codContaDebito, codContaCredito, numEvento);
		
		// Each group costs one mask query, four position queries and one item query.
		for (DataMap contaSubstMap: listaContasSubstMap) {
			// Listar Máscaras do Orçamento das Contas_Final
			// Listar Contas_Final
			Integer orcAnoDaContaSubst = contaSubstMap.getInteger("orcAno");
			Integer numEventoDaContaSubst = contaSubstMap.getInteger("eventoNum");
			Integer codLinhaDaContaSubst = contaSubstMap.getInteger("linha");
			Integer idSubstDaContaSubst = contaSubstMap.getInteger("idSubst");
			
			String mascaraDoAnoDaContaSubst = this.obterMascaraDoOrcamento(orcAnoDaContaSubst);
			String contaFinalDaContaDebitoUG1 = this.obterContaFinalDaContaSubst(orcAnoDaContaSubst, numEventoDaContaSubst, codLinhaDaContaSubst, idSubstDaContaSubst, 1, "D");
			String contaFinalDaContaDebitoUG2 = this.obterContaFinalDaContaSubst(orcAnoDaContaSubst, numEventoDaContaSubst, codLinhaDaContaSubst, idSubstDaContaSubst, 2, "D");
			String contaFinalDaContaCreditoUG1 = this.obterContaFinalDaContaSubst(orcAnoDaContaSubst, numEventoDaContaSubst, codLinhaDaContaSubst, idSubstDaContaSubst, 1, "C");
			String contaFinalDaContaCreditoUG2 = this.obterContaFinalDaContaSubst(orcAnoDaContaSubst, numEventoDaContaSubst, codLinhaDaContaSubst, idSubstDaContaSubst, 2, "C");
			
			// Converter para formatada
			contaSubstMap.put("debiteUg1Formatada", Formatador.formatarConta(contaFinalDaContaDebitoUG1, mascaraDoAnoDaContaSubst));
			contaSubstMap.put("debiteUg2Formatada", Formatador.formatarConta(contaFinalDaContaDebitoUG2, mascaraDoAnoDaContaSubst));
			contaSubstMap.put("crediteUg1Formatada", Formatador.formatarConta(contaFinalDaContaCreditoUG1, mascaraDoAnoDaContaSubst));
			contaSubstMap.put("crediteUg2Formatada", Formatador.formatarConta(contaFinalDaContaCreditoUG2, mascaraDoAnoDaContaSubst));
			
			// Listar itens subst
			List<DataMap> listaItensSubstMap = this.listarItensSubst(orcAno, codContaDebito, codContaCredito, numEvento, idSubstDaContaSubst);
			
			// Only the first three items fill slots 01 to 03. Any later item is counted but not
			// stored.
			if(!Validacoes.ehNullOuVazio(listaItensSubstMap)) {
				int contItem = 1;
				for (DataMap itemSubstMap: listaItensSubstMap) {
					if (contItem == 1) {
						contaSubstMap.put("itemCc01", itemSubstMap.getString("itemcc"));
						contaSubstMap.put("valor01", itemSubstMap.getString("valor"));
						if(!Validacoes.ehNullOuVazio(itemSubstMap.getString("obs"))) {
							contaSubstMap.put("obs01", itemSubstMap.getString("obs"));
						}
					}
					if (contItem == 2) {
						contaSubstMap.put("itemCc02", itemSubstMap.getString("itemcc"));
						contaSubstMap.put("valor02", itemSubstMap.getString("valor"));
						if(!Validacoes.ehNullOuVazio(itemSubstMap.getString("obs"))) {
							contaSubstMap.put("obs02", itemSubstMap.getString("obs"));
						}
					}
					if (contItem == 3) {
						contaSubstMap.put("itemCc03", itemSubstMap.getString("itemcc"));
						contaSubstMap.put("valor03", itemSubstMap.getString("valor"));
						if(!Validacoes.ehNullOuVazio(itemSubstMap.getString("obs"))) {
							contaSubstMap.put("obs03", itemSubstMap.getString("obs"));
						}
					}
					contItem++;
				}
			}
			
			// Adiciona conta subst na lista de roteiros
			listaRoteirosMap.add(contaSubstMap);
		}

		// Ordenar Listar
		DataMap.orderBy(listaRoteirosMap, "orcAno");
		DataMap.orderBy(listaRoteirosMap, "eventoNum");
		DataMap.orderBy(listaRoteirosMap, "linha");

		
		// Retornar conforme parâmetro de consolidar estornos
		if(!Validacoes.ehNullOuVazio(agrupaEventosEstorno) && agrupaEventosEstorno.equals("S")) {
			// Listar roteiros conjugados com estorno
			List<DataMap> listaRoteirosCongugadosComEstornoMap = new ArrayList<>();
			// Example: rows of event 15 are kept, and each is followed by any rows of event 1015
			// not already added. Events from 1000 upward appear only as the partner of an event
			// below 1000, so a row of 1015 with no row of 15 in the list is dropped.
			for (DataMap roteiroMap: listaRoteirosMap) {
				Integer numEventoDoRoteiro = roteiroMap.getInteger("eventoNum");
				
				// Só busca evento estorno se ele for menor que 1000
				if (numEventoDoRoteiro <1000) {

					listaRoteirosCongugadosComEstornoMap.add(roteiroMap);
					
					for (DataMap roteiroEstornoMap: listaRoteirosMap) {
						Integer numEventoDoRoteiroEstorno = roteiroEstornoMap.getInteger("eventoNum");
						
						if (numEventoDoRoteiroEstorno.equals(numEventoDoRoteiro + 1000) && !listaRoteirosCongugadosComEstornoMap.contains(roteiroEstornoMap)) {
							listaRoteirosCongugadosComEstornoMap.add(roteiroEstornoMap);
						}
					}					
				}
			}
			// The paired list replaces the sorted one. Rows are not copied.
			return listaRoteirosCongugadosComEstornoMap;
		} else {
			return listaRoteirosMap;
		}
	}
	
	/**
	 * Lists the order positions of the groups on a line that have items, plus one extra entry with
	 * id_subst 0. That extra entry is the choice inserirSubstituicao treats as "append a new
	 * group". For example, groups 5 and 8 give (1,5), (2,8), (3,0), and a line without groups
	 * gives only (1,0).
	 */
	@Override
	public List<DataMap> listarOrdensItensSubstituicaoCadastro(Integer ano, Integer numEvento, Integer codLinha) {
		// Year and event are required. The line is passed as given.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(numEvento, "Número do Evento");
		
		StringBuilder consulta = new StringBuilder();
		// After grouping by ID_SUBST, ROW_NUMBER numbers the groups 1..n in ascending id order.
		consulta.append("SELECT ROW_NUMBER() OVER(ORDER BY ci.ID_SUBST ASC) as ordem_item_subst, ci.ID_SUBST as id_subst ");
		consulta.append("FROM AY_CONTASUBST cs ");
		consulta.append("INNER JOIN AY_CONTASUBST_ITEMCC ci ON ci.ID_CONTASUBST = cs.ID ");
		consulta.append("WHERE cs.ORC_ANO = :ano AND cs.NUM_EVENTO = :numEvento AND cs.LINHA = :codLinha ");
		consulta.append("GROUP BY ci.ID_SUBST ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("numEvento", numEvento);
		params.put("codLinha", codLinha);
		
		List<DataMap> listaMap = this.repositorio.buscarSqlMap(consulta.toString(), params);
		
		if (Validacoes.ehNullOuVazio(listaMap)) {
			listaMap = new ArrayList<>();
			DataMap ordemUmMap = new DataMap();
			ordemUmMap.put("ordem_item_subst", 1L);
			ordemUmMap.put("id_subst", 0L);
			listaMap.add(ordemUmMap);
		} else {
			DataMap ultimaOrdemDaListaMap = listaMap.get(listaMap.size() - 1);
			
			DataMap ultimaOrdemMap = new DataMap();
			// The last row's order is read as text and incremented as BigInteger, so it works
			// whatever numeric type the driver returns.
			ultimaOrdemMap.put("ordem_item_subst", new BigInteger(ultimaOrdemDaListaMap.getString("ordem_item_subst")).add(new BigInteger("1")));
			ultimaOrdemMap.put("id_subst", 0L);
			listaMap.add(ultimaOrdemMap);
		}
		return listaMap;
	}
}
