/*
 * Reads and maintains the accounting routing lines of an event in a budget year. Each AY_EVCONTA
 * row is keyed by year, event number and line, and holds up to four plan-of-accounts codes: debit
 * and credit for UG1 and for UG2. Queries run native SQL through the shared repositorio and return
 * DataMap rows. The two detail queries join AY_ORCAMENTO to bring in the year's mask and add
 * formatted copies of each present account. Inserts compute the next line with
 * calcularProximaLinhaRoteiro before building the entity, while updates and removals load the
 * entity by idEventoNum, idOrcAno and idLinha, the same aliases obterRoteiroContabilPorId selects.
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
import techne.lyceum.apresentacao.texto.MensagemArgyros;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_evcontaId;
import techne.lyceum.argyros.nucleo.tabela.Ay_planocontas;
import techne.lyceum.argyros.nucleo.tabela.Ay_planocontasId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação da interface de negócio dos serviços da entidade AyEvConta.
 */
@Service("servicoAyEvConta")
public class ServicoAyEvContaImpl implements ServicoAyEvConta {

	/** Componente para manipulação de consultas SQL e persistência dos dados. */
	@Autowired
	Repositorio repositorio;

	/**
	 * Componente com serviços de negócio do Orçamento.
	 */
	@Autowired
    ServicoAyOrcamento servicoAyOrcamento;

    /**
     * Lists the routing lines of one budget year, optionally narrowed to one event;
     * queryAttributes is handed to the repository unchanged.
     */
    @Override
    public List<DataMap> filtrarRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes) {

	// The inner join keeps only lines whose year has a row in AY_ORCAMENTO, and copies that year's
	// plcontasmask into every row as mascara.
	String consulta = "SELECT evConta.LINHA AS linha, "
		+ " evConta.PLC_CONTA_DEBITADA_NA_UG1 AS debiteUg1, "
		+ " evConta.PLC_CONTA_CREDITADA_NA_UG1 AS crediteUg1, "
		+ " evConta.PLC_CONTA_DEBITADA_NA_UG2 AS debiteUg2, "
		+ " evConta.PLC_CONTA_CREDITADA_NA_UG2 AS crediteUg2, "
		+ " evConta.ORC_ANO AS orcAno, "
		+ " evConta.EVENTO_NUM eventoNum, "
		+ " orc.plcontasmask AS mascara "
		+ " FROM AY_EVCONTA evConta "
		+ " INNER JOIN AY_ORCAMENTO orc ON orc.ORC_ANO = evConta.ORC_ANO "
		+ " WHERE evConta.ORC_ANO = :ano";

	Map<String, Object> params = new HashMap<>();

	params.put("ano", ano);

	// An empty eventoNum leaves the clause out, so every event of the year is returned; the
	// parameter is only added together with its clause, keeping placeholders and params in step.
	if (!Validacoes.ehNullOuVazio(eventoNum)) {
	    consulta += " AND evConta.EVENTO_NUM = :eventoNum ";
	    params.put("eventoNum", eventoNum);
	}

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);

	// Formata as contas para apresentação na tela conforme a máscara do orçamento.
	for (DataMap evento : resultado) {

	    // The raw code stays under its own key and a debiteUg1Formatada entry is added beside it
	    // only when the code is not empty; the same pattern repeats for the other three accounts,
	    // so an empty account has no formatted key at all.
	    if (!Validacoes.ehNullOuVazio(evento.get("debiteUg1"))) {
		evento.put("debiteUg1Formatada",
			Formatador.formatarConta(evento.get("debiteUg1").toString(), evento.get("mascara").toString()));
	    }

	    if (!Validacoes.ehNullOuVazio(evento.get("crediteUg1"))) {
		evento.put("crediteUg1Formatada",
			Formatador.formatarConta(evento.get("crediteUg1").toString(), evento.get("mascara").toString()));
	    }

	    if (!Validacoes.ehNullOuVazio(evento.get("debiteUg2"))) {
		evento.put("debiteUg2Formatada",
			Formatador.formatarConta(evento.get("debiteUg2").toString(), evento.get("mascara").toString()));
	    }

	    if (!Validacoes.ehNullOuVazio(evento.get("crediteUg2"))) {
		evento.put("crediteUg2Formatada",
			Formatador.formatarConta(evento.get("crediteUg2").toString(), evento.get("mascara").toString()));
	    }
	}

	return resultado;
    }

	/**
	 * Fetches one routing line by its full key, still returned as a list that is empty when
	 * nothing matches. The extra idEventoNum, idOrcAno and idLinha aliases repeat the key so an
	 * update can tell the stored key apart from edited fields.
	 */
	@Override
	public List<DataMap> obterRoteiroContabilPorId(Integer ano, Integer eventoNum, Integer linha) {

    	String consulta = "SELECT evConta.LINHA AS linha, "
			+ " evConta.PLC_CONTA_DEBITADA_NA_UG1 debiteUg1, "
			+ " evConta.PLC_CONTA_CREDITADA_NA_UG1 AS crediteUg1, "
			+ " evConta.PLC_CONTA_DEBITADA_NA_UG2 AS debiteUg2, "
			+ " evConta.PLC_CONTA_CREDITADA_NA_UG2 AS crediteUg2, "
			+ " evConta.ORC_ANO AS orcAno, "
			+ " evConta.EVENTO_NUM AS eventoNum, "
			+ " orc.plcontasmask AS mascara, "
			+ " evConta.EVENTO_NUM AS idEventoNum, "
			+ " evConta.ORC_ANO AS idOrcAno, "
			+ " evConta.LINHA AS idLinha "
			+ " FROM AY_EVCONTA evConta "
			+ " INNER JOIN AY_ORCAMENTO orc ON orc.ORC_ANO = evConta.ORC_ANO "
			+ " WHERE evConta.ORC_ANO = :ano "
			+ " AND evConta.EVENTO_NUM = :eventoNum "
			+ " AND evConta.LINHA = :linha ";

    	Map<String, Object> params = new HashMap<>();

    	params.put("ano", ano);

    	params.put("eventoNum", eventoNum);

    	params.put("linha", linha);

    	// Unlike the listing, no queryAttributes are passed here.
    	List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params);

    	// Formata as contas para apresentação na tela conforme a máscara do orçamento.
    	for (DataMap evento : resultado) {

    		if (!Validacoes.ehNullOuVazio(evento.get("debiteUg1"))) {
    			evento.put("debiteUg1Formatada",
    				Formatador.formatarConta(evento.get("debiteUg1").toString(), evento.get("mascara").toString()));
    		}

    		if (!Validacoes.ehNullOuVazio(evento.get("crediteUg1"))) {
    			evento.put("crediteUg1Formatada",
    				Formatador.formatarConta(evento.get("crediteUg1").toString(), evento.get("mascara").toString()));
    		}

    		if (!Validacoes.ehNullOuVazio(evento.get("debiteUg2"))) {
    			evento.put("debiteUg2Formatada",
    				Formatador.formatarConta(evento.get("debiteUg2").toString(), evento.get("mascara").toString()));
    		}

    		if (!Validacoes.ehNullOuVazio(evento.get("crediteUg2"))) {
    			evento.put("crediteUg2Formatada",
    				Formatador.formatarConta(evento.get("crediteUg2").toString(), evento.get("mascara").toString()));
    		}
    	}

    	return resultado;
	}

    /**
     * Creates a routing line. Checks run in order: empty map, then all four accounts empty, then
     * missing eventoNum or orcAno; each failure raises LyceumException with a message key before
     * any lookup is made.
     */
    @Override
    @Transactional
    public void inserirRoteiroContabil(DataMap map) throws LyceumException {

	if (Validacoes.ehNullOuVazio(map)){
	    throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.roteirocontabil.dados.obrigatorios"));
	}

	// The non-short-circuit & evaluates every test, but the exception fires only when all four
	// accounts are empty, so a single filled account passes.
	if (Validacoes.ehNullOuVazio(map.get("debiteUg1")) & Validacoes.ehNullOuVazio(map.get("crediteUg1"))
		& Validacoes.ehNullOuVazio(map.get("debiteUg2")) & Validacoes.ehNullOuVazio(map.get("crediteUg2"))) {
		throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.roteirocontabil.exige.uma.conta"));
	}

	if (Validacoes.ehNullOuVazio(map.get("eventoNum")) | Validacoes.ehNullOuVazio(map.get("orcAno"))) {
	    throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.roteirocontabil.dados.obrigatorios"));
	}

	// calcula a próxima linha do roteiro
	Byte linha = calcularProximaLinhaRoteiro(map.getShort("orcAno"), map.getInteger("eventoNum"));

	// verifica se já existe um registro com o evento, o ano e a linha calculada
	Ay_evconta evConta = repositorio.buscarPorId(
    			new Ay_evcontaId(map.getInteger("eventoNum"), map.getShort("orcAno"), linha)
    			, Ay_evconta.class);

    	// A row already stored under the computed key aborts the insert with the
    	// registro.existente message instead of reaching the repository insert.
    	if (!Validacoes.ehNullOuVazio(evConta)) {
	    throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.roteirocontabil.registro.existente"));
    	}

    	evConta = new Ay_evconta();

    	// preenche a chave do roteiro
    	evConta.setOrc_ano(map.getShort("orcAno"));
    	evConta.setEvento_num(map.getInteger("eventoNum"));
    	evConta.setLinha(linha);

    	// valida a existencia conta informada, do contrário o sistema irá gerar uma exceção.
    	if (!Validacoes.ehNullOuVazio(map.get("debiteUg1"))) {
    		// Only the UG1 debit and credit codes are looked up in AY_PLANOCONTAS for the same
    		// year; an unknown code aborts with a message filled with orcAno, before anything is
    		// written.
    		Ay_planocontas contaDebiteUg1 = repositorio.buscarPorId(
        			new Ay_planocontasId(map.getShort("orcAno"),map.getLong("debiteUg1"))
        			, Ay_planocontas.class);

    		if (Validacoes.ehNullOuVazio(contaDebiteUg1)){
    			throw new LyceumException(MensagemArgyros.getReplace("argyros.ServicoAyEvContaImpl.contaDebitoUG1.nao.existe", map.getString("orcAno")));
    		}

    		evConta.setPlc_conta_debitada_na_ug1(map.getLong("debiteUg1"));
    	}

    	// valida a existência da conta de crédito em UG1 no plano de contas
    	if (!Validacoes.ehNullOuVazio(map.get("crediteUg1"))) {
    		Ay_planocontas contaCrediteUg1 = repositorio.buscarPorId(
        			new Ay_planocontasId(map.getShort("orcAno"),map.getLong("crediteUg1"))
        			, Ay_planocontas.class);

    		if (Validacoes.ehNullOuVazio(contaCrediteUg1)){
    			throw new LyceumException(MensagemArgyros.getReplace("argyros.ServicoAyEvContaImpl.contaCreditoUG1.nao.existe", map.getString("orcAno")));
    		}

    		evConta.setPlc_conta_creditada_na_ug1(map.getLong("crediteUg1"));
    	}

    	// UG2 codes are copied as given, with no plan-of-accounts lookup.
    	if (!Validacoes.ehNullOuVazio(map.get("debiteUg2"))){
    		evConta.setPlc_conta_debitada_na_ug2(map.getLong("debiteUg2"));
    	}

    	if (!Validacoes.ehNullOuVazio(map.get("crediteUg2"))){
    		evConta.setPlc_conta_creditada_na_ug2(map.getLong("crediteUg2"));
    	}

    	// This is the single write of the method, so any exception above leaves nothing inserted.
    	repositorio.inserir(evConta);

    }

    /**
     * Updates the accounts of an existing line. eventoNum, orcAno and idLinha are required, and
     * eventoNum and orcAno must equal their id copies compared as strings ignoring case, so
     * eventoNum 5 and idEventoNum "5" count as equal.
     */
    @Override
    @Transactional
    public void alterarRoteiroContabil(DataMap map) throws LyceumException  {

	if (Validacoes.ehNullOuVazio(map)) {
	    throw new LyceumException("Dados obrigatórios do roteiro de contabilização não informados.");
	}

	if (Validacoes.ehNullOuVazio(map.get("eventoNum")) | Validacoes.ehNullOuVazio(map.get("orcAno")) | Validacoes.ehNullOuVazio(map.get("idLinha"))) {
	    throw new LyceumException("Dados obrigatórios do roteiro de contabilização não informados.");
	}

	// Bloqueia a alteração das chaves EVENTO_NUM e ORC_ANO
			if (!map.get("eventoNum").toString().equalsIgnoreCase(map.get("idEventoNum").toString())
				| !map.get("orcAno").toString().equalsIgnoreCase(map.get("idOrcAno").toString()) 
				){
				throw new LyceumException("As informações 'evento' e/ou 'ano' e/ou 'linha' não podem ser alteradas.");
			}

	// The entity is loaded by the id keys, not the edited ones; this method never changes the line
	// number.
	Ay_evconta evConta = repositorio.buscarPorId(
    			new Ay_evcontaId(map.getInteger("idEventoNum"), map.getShort("idOrcAno"), map.getByte("idLinha"))
    			, Ay_evconta.class);

	// These setters rewrite the key fields with values already shown equal to the loaded ones.
	evConta.setEvento_num(map.getInteger("eventoNum"));
	evConta.setOrc_ano	(map.getShort("orcAno"));

	// An empty account field keeps the stored code, so this path can set or replace an account but
	// not clear it.
	if (!Validacoes.ehNullOuVazio(map.get("debiteUg1"))) {
		evConta.setPlc_conta_debitada_na_ug1(map.getLong("debiteUg1"));
	}

	if (!Validacoes.ehNullOuVazio(map.get("crediteUg1"))) {
		evConta.setPlc_conta_creditada_na_ug1(map.getLong("crediteUg1"));
	}

	if (!Validacoes.ehNullOuVazio(map.get("debiteUg2"))){
		evConta.setPlc_conta_debitada_na_ug2(map.getLong("debiteUg2"));
	}

	if (!Validacoes.ehNullOuVazio(map.get("crediteUg2"))){
		evConta.setPlc_conta_creditada_na_ug2(map.getLong("crediteUg2"));
	}

	repositorio.alterar(evConta);

    }

    /**
     * Deletes one line. Each id key falls back to its plain counterpart when empty, so callers may
     * send either the aliases from obterRoteiroContabilPorId or plain eventoNum, orcAno and linha;
     * the fallbacks are written into the caller's map.
     */
    @Override
    @Transactional
    public void removerRoteiroContabil(DataMap map) throws LyceumException  {

	if (Validacoes.ehNullOuVazio(map.get("idOrcAno"))) {
		map.put("idOrcAno", map.get("orcAno"));
	}

	if (Validacoes.ehNullOuVazio(map.get("idEventoNum"))) {
		map.put("idEventoNum", map.get("eventoNum"));
	}

	if (Validacoes.ehNullOuVazio(map.get("idLinha"))) {
		map.put("idLinha", map.get("linha"));
	}

	Ay_evconta evConta = repositorio.buscarPorId(
    			new Ay_evcontaId(map.getInteger("idEventoNum"), map.getShort("idOrcAno"), map.getByte("idLinha"))
    			, Ay_evconta.class);

	repositorio.remover(evConta);

    }

    /**
     * Consulta o próximo número sequencial para o identificador lógico da entidade
     * AyEvConta.
     * 
     * @param ano orçamento do evento contabil
     * @param eventoNum número do evento contabil.
     * @return próxima linha para o evento contábil.
     */
    private Byte calcularProximaLinhaRoteiro(Short ano, Integer eventoNum) {

	String consulta = "SELECT COALESCE(MAX(evConta.linha) , 0) + 1 AS linha " + " FROM AY_EVCONTA evConta "
		+ " WHERE evConta.ORC_ANO = :ano " + " AND evConta.EVENTO_NUM = :eventoNum ";

	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("eventoNum", eventoNum);

	DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, params);

	return resultado.getByte("linha");
    }

    /**
     * Counts, per account column, the lines of one event that have that column filled, since COUNT
     * on a column skips nulls; three lines with UG1 credit set in two of them give nivel1c 2. All
     * four counts come back in one DataMap.
     */
    @Override
    public DataMap contarLancamentosPorAnoEvento(Short ano, Integer eventoNum) {

	String consulta = "SELECT COUNT(evConta.PLC_CONTA_CREDITADA_NA_UG1) AS nivel1c, "
		+ " COUNT(evConta.PLC_CONTA_DEBITADA_NA_UG1) AS nivel1d, "
		+ " COUNT(evConta.PLC_CONTA_CREDITADA_NA_UG2) AS nivel2c, "
		+ " COUNT(evConta.PLC_CONTA_DEBITADA_NA_UG2) AS nivel2d "
		+ " FROM AY_EVCONTA evConta " + " WHERE evConta.ORC_ANO = :ano "
		+ " AND evConta.EVENTO_NUM = :eventoNum ";

	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("eventoNum", eventoNum);

	DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, params);

	return resultado;
    }

    /**
     * Returns only the line numbers of one event in one year, in whatever order the database
     * yields, as the query has no ORDER BY.
     */
    @Override
    public List<DataMap> listarLinhasRoteiro(Integer ano, Integer eventoNum) {

	String consulta = "SELECT evConta.linha AS linha " + " FROM AY_EVCONTA evConta "
		+ " WHERE evConta.ORC_ANO = :ano " + " AND evConta.EVENTO_NUM = :eventoNum ";

	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("eventoNum", eventoNum);

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params);

	return resultado;
    }

    /**
     * Finds every routing line of a year that uses the given account in any of its four columns,
     * joined to AY_EVENTO for the description. Without ano or conta the query is skipped and null
     * is returned, not an empty list.
     */
    @Override
    public List<DataMap> obterEventoPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {

	List<DataMap> resultado = null;

	// o ano e a conta são obrigatórios para realizar a consulta.
	if (!Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(conta)) {

	    String consulta = "SELECT evConta.EVENTO_NUM AS eventoNum, " + " evConta.ORC_ANO AS orcAno, "
		    + " eve.DESCR AS descricao, " + " evConta.LINHA AS linha, "
		    + " evConta.PLC_CONTA_DEBITADA_NA_UG1 AS debiteUg1, "
		    + " evConta.PLC_CONTA_CREDITADA_NA_UG1 AS crediteUg1, "
		    + " evConta.PLC_CONTA_DEBITADA_NA_UG2 AS debiteUg2, "
		    + " evConta.PLC_CONTA_CREDITADA_NA_UG2 AS crediteUg2, " + " 'Não' AS substituicao "
		    + " FROM AY_EVCONTA evConta " + " INNER JOIN AY_EVENTO eve ON eve.ORC_ANO = evConta.ORC_ANO AND eve.NUM = evConta.EVENTO_NUM "
		    + " WHERE evConta.ORC_ANO = :ano "
		    + " AND (evConta.PLC_CONTA_DEBITADA_NA_UG1 = :conta "
		    + " OR  evConta.PLC_CONTA_CREDITADA_NA_UG1 = :conta "
		    + " OR  evConta.PLC_CONTA_DEBITADA_NA_UG2 = :conta "
		    + " OR  evConta.PLC_CONTA_CREDITADA_NA_UG2 = :conta) ";

	    Map<String, Object> params = new HashMap<>();
	    params.put("ano", ano);
	    params.put("conta", conta);

	    resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);

	    // papel names the column where conta was found. The checks run in fixed order and each
	    // overwrites the last, so when one account fills several columns the last match wins: UG1
	    // debit and UG1 credit both equal to conta leave 'Crédito em UG1'. Matching compares
	    // string forms.
	    for (DataMap evento : resultado) {

		if (!Validacoes.ehNullOuVazio(evento.get("debiteUg1"))
			&& evento.get("debiteUg1").toString().equals(conta.toString())) {

		    evento.put("papel", "Débito em UG1");

		}

		if (!Validacoes.ehNullOuVazio(evento.get("crediteUg1"))
			&& evento.get("crediteUg1").toString().equals(conta.toString())) {

		    evento.put("papel", "Crédito em UG1");

		}

		if (!Validacoes.ehNullOuVazio(evento.get("debiteUg2"))
			&& evento.get("debiteUg2").toString().equals(conta.toString())) {

		    evento.put("papel", "Débito em UG2");

		}

		if (!Validacoes.ehNullOuVazio(evento.get("crediteUg2"))
			&& evento.get("crediteUg2").toString().equals(conta.toString())) {

		    evento.put("papel", "Crédito em UG2");
		}

	    }
	}

	return resultado;
    }

}
