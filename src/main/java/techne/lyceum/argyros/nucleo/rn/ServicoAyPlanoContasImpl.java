/*
 * Spring service that reads and maintains the chart of accounts of each budget year, stored in
 * AY_PLANOCONTAS and keyed by year plus a numeric account. Read methods build SQL or JPQL with
 * named parameters, run them through the shared Repositorio and, where the budget mask is joined
 * in, add a "contaFormatada" entry built from the raw account and the year's mask. Insert and
 * update take a DataMap of form fields, check the required fields and check the formatted account
 * against the mask returned by ServicoAyOrcamento. They then strip the formatting to get the
 * numeric key and persist an Ay_planocontas entity. Copying a whole year's chart is handed to a
 * stored procedure.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.LyceumGlobal;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;
import techne.lyceum.argyros.nucleo.tabela.Ay_planocontas;
import techne.lyceum.argyros.nucleo.tabela.Ay_planocontasId;
import techne.lyceum.data.storedprocedures.Ay_copia_plano_contas;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAyPlanoContas")
public class ServicoAyPlanoContasImpl implements ServicoAyPlanoContas {

	@Autowired
	Repositorio repositorio;
	
	@Autowired
	ServicoAyCc servicoAyCc;

	@Autowired
	ServicoAyOrcamento servicoAyOrcamento;
	
	@Override
	public List<DataMap> obterContasPorAno(Integer ano, QueryAttributes queryAttributes) {
		// Only postable accounts (escritura = 'S') of the given year are listed, and the join to
		// AY_ORCAMENTO supplies the mask used for formatting below.
		String consulta = "SELECT plano.CONTA AS conta, "
						+ "  plano.DESCR AS descricao, "
						+ "  orc.plcontasmask AS mascara, "
						+ "  plano.CC_TIPOCC AS tipoCc "
						+ " FROM AY_PLANOCONTAS plano "
						+ " INNER JOIN AY_ORCAMENTO orc ON orc.ANO = plano.ORC_ANO "
						+ " WHERE plano.escritura = 'S' "
						+ " AND plano.ORC_ANO = :ano ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);
		
		for(DataMap conta : resultado) {
			// A row lacking either the account or the mask is still returned, just without a
			// contaFormatada entry.
			if(!Validacoes.ehNullOuVazio(conta.get("conta")) & !Validacoes.ehNullOuVazio(conta.get("mascara")) ) {
				conta.put("contaFormatada", Formatador.formatarConta(conta.get("conta").toString(), conta.get("mascara").toString()));
			}
		}
		
		return resultado;
	}

	@Override
	public List<DataMap> obterContaPorId(Integer ano, Long conta) {
		// The inner joins drop an account whose year has no AY_ORCAMENTO row or whose cost-center
		// type has no AY_CC row. idOrcAno and idConta repeat the key so a caller can send the
		// original key back to alterarPlanoContas or removerPlanoContas.
		String consulta = "SELECT plano.ORC_ANO AS orcAno, "
				+ "plano.CONTA AS conta, "
				+ "plano.DESCR AS descricao, "
				+ "plano.CC_TIPOCC AS tipoCc, "
				+ "plano.TIPOSALDO AS tipoSaldo, "
				+ "plano.INVERSALDO AS inverteSaldo, "
				+ "plano.ESCRITURA AS escritura, "
				+ "plano.INTEGRBALAN AS balancos, "
				+ "plano.MENS AS mensagem, "
				+ "o.PLCONTASMASK AS mascara, "
				+ "plano.ORC_ANO AS idOrcAno, "
				+ "plano.CONTA AS idConta, "
				+ "(CONVERT(varchar, cc.TIPOCC) + ' - ' + cc.NOME) AS descricao_tipo_cc "
				+ "FROM AY_PLANOCONTAS plano "
				+ "INNER JOIN AY_ORCAMENTO o ON o.ANO = plano.ORC_ANO "
				+ "INNER JOIN AY_CC cc ON cc.TIPOCC = plano.CC_TIPOCC "
				+ "WHERE plano.ORC_ANO = :ano "
				+ "AND plano.CONTA = :conta ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("conta", conta);

		// No QueryAttributes are passed, so there is no paging; since year and account form the
		// entity key, the list normally holds at most one row.
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params);
		
		for(DataMap contas : resultado) {
			if(!Validacoes.ehNullOuVazio(contas.get("conta")) & !Validacoes.ehNullOuVazio(contas.get("mascara")) ) {				
				contas.put("contaFormatada", Formatador.formatarConta(contas.get("conta").toString(), contas.get("mascara").toString()));
			}
		}
		
		return resultado;
	}
	
	@Override
	public List<DataMap> filtrarContas(Integer ano, Long conta, QueryAttributes queryAttributes) {
		// The "1 = 1" lets each optional filter below be appended with a leading AND.
		String consulta = "SELECT plano.ORC_ANO AS orcAno, " 
						+ "plano.CONTA AS conta, " 
						+ "plano.DESCR AS descricao, " 
						+ "plano.CC_TIPOCC AS tipoCc, " 
						+ "plano.TIPOSALDO AS tipoSaldo, " 
						+ "plano.INVERSALDO AS inverteSaldo, " 
						+ "plano.ESCRITURA AS escritura, " 
						+ "plano.INTEGRBALAN AS balancos, " 
						+ "plano.MENS AS mensagem, " 
						+ "o.PLCONTASMASK AS mascara, " 
						+ "cc.NOME AS nome_tipo_cc, " 
						+ "plano.ORC_ANO AS idOrcAno, " 
						+ "plano.CONTA AS idConta, "
						+ "(CONVERT(varchar, cc.TIPOCC) + ' - ' + cc.NOME) AS descricao_tipo_cc "
						+ "FROM AY_PLANOCONTAS plano " 
						+ "INNER JOIN AY_ORCAMENTO o ON o.ANO = plano.ORC_ANO " 
						+ "INNER JOIN AY_CC cc ON cc.TIPOCC = plano.CC_TIPOCC " 						
						+ "WHERE 1 = 1 "; 

		Map<String, Object> params = new HashMap<String, Object>();
		
		// The year goes through retornaNullSeParametroNaoFoiInformadoByte before the emptiness
		// test, so a value that helper reports as not informed leaves the year unfiltered.
		if (!Validacoes.ehNullOuVazio(LyceumGlobal.retornaNullSeParametroNaoFoiInformadoByte(ano)) ) {
			consulta = consulta + "AND plano.ORC_ANO = :ano ";
			params.put("ano", ano);
		}		
		
		if (!Validacoes.ehNullOuVazio(conta)) {
			consulta = consulta + "AND plano.CONTA = :conta ";
			params.put("conta", conta);
		}
		
		// Newest year first, then accounts in ascending order within each year.
		consulta = consulta + "ORDER BY plano.ORC_ANO DESC, plano.CONTA ASC ";
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);

		for(DataMap contas : resultado) {
			if(!Validacoes.ehNullOuVazio(contas.get("conta")) & !Validacoes.ehNullOuVazio(contas.get("mascara")) ) {
				contas.put("contaFormatada", Formatador.formatarConta(contas.get("conta").toString(), contas.get("mascara").toString()));
			}
		}
		
		return resultado;
	}
	

	/**
	 * Fixed option list for the balance type: sigla 'C' labelled credit and 'D' labelled debit,
	 * both as Character values.
	 */
	@Override
	public List<DataMap> popularTipoSaldo() {
		
		
		DataMap mapC = new DataMap();
		List<DataMap> resultado = new ArrayList<DataMap>();
		mapC.put("sigla", new Character('C'));
		mapC.put("descricao", "CRED.");
		resultado.add(mapC);

		DataMap mapD = new DataMap();
		mapD.put("sigla", new Character('D'));
		mapD.put("descricao", "DEB.");
		resultado.add(mapD);

		return resultado;
	}

	/**
	 * Steps run in one transaction in this order: required fields, mask check, key derivation,
	 * duplicate check, insert. The mask is checked against the formatted text, so the separators
	 * the user typed must match the year's mask.
	 */
	@Override
	@Transactional
	public void inserirPlanoContas(DataMap map) {

		// Sem dados
		if(Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios do plano de contas não informados.");
		}
		
		// Campos obrigatórios
		if(Validacoes.ehNullOuVazio(map.get("orcAno")) 
				|  Validacoes.ehNullOuVazio(map.get("contaFormatada")) 
				|  Validacoes.ehNullOuVazio(map.get("tipoSaldo"))
				|  Validacoes.ehNullOuVazio(map.get("tipoCc")) 
				) {
			throw new LyceumException("Dados obrigatórios do plano de contas não informados.");
		}
		
		// Valida mascara		
		Ay_orcamento orcamento = servicoAyOrcamento.obterAyOrcamentoPorId(map.getShort("orcAno"));
		
		if ( ! techne.lyceum.util.Validacoes.validaMascaraConta( map.get("contaFormatada").toString() , orcamento.getPlcontasmask() ))  {
			throw new LyceumException("A conta informada não corresponde à mascara cadastrada para o orçamento em questão.");
		}

		// Desformata conta
		Long contaDesformatada = new Long(Formatador.desformatarConta(map.get("contaFormatada").toString()));

		// Verifica se conta já existe
		Ay_planocontas planoContas = repositorio.buscarPorId(new Ay_planocontasId(map.getShort("orcAno"), contaDesformatada), Ay_planocontas.class);

		// A non-null entity at the same year and stripped account means the key is taken, so the
		// insert is refused instead of hitting the database.
		if (!Validacoes.ehNullOuVazio(planoContas)) {
			throw new LyceumException("A conta informada já está cadastrada.");
		}
		
		// Salva PlanoContas
		planoContas = new Ay_planocontas();

		planoContas.setOrc_ano(map.getShort("orcAno"));
		planoContas.setConta(contaDesformatada);
		
		if(!Validacoes.ehNullOuVazio(map.get("descricao"))) {
			planoContas.setDescr(map.get("descricao").toString());
		}
		if(!Validacoes.ehNullOuVazio(map.get("mensagem"))) {
			planoContas.setMens(map.get("mensagem").toString());
		}
		// tipoCc is read as a Byte and tipoSaldo as a String, matching the entity's column types.
		planoContas.setCc_tipocc(map.getByte("tipoCc"));
		planoContas.setTiposaldo(map.getString("tipoSaldo"));
		
		// Each of the three flags defaults to "N" when the key is absent or its value is empty.
		if(map.containsKey("escritura") && !Validacoes.ehNullOuVazio(map.get("escritura"))) {
			planoContas.setEscritura(map.getString("escritura"));
		} else {
			planoContas.setEscritura("N");
		}
		if(map.containsKey("inverteSaldo") && !Validacoes.ehNullOuVazio(map.get("inverteSaldo"))) {
			planoContas.setInversaldo(map.getString("inverteSaldo"));
		} else {
			planoContas.setInversaldo("N");
		}
		if(map.containsKey("balancos") && !Validacoes.ehNullOuVazio(map.get("balancos"))) {
			planoContas.setIntegrbalan(map.getString("balancos"));
		} else {
			planoContas.setIntegrbalan("N");
		}

		repositorio.inserir(planoContas);

	}

	/**
	 * Only the non-key fields can change. The submitted year and account must equal the original
	 * key carried in idOrcAno and idConta.
	 */
	@Override
	@Transactional
	public void alterarPlanoContas(DataMap map) {

		// Sem dados
		if(Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios do plano de contas não informados.");
		}

		// Campos obrigatórios
		if(Validacoes.ehNullOuVazio(map.get("orcAno")) 
				| Validacoes.ehNullOuVazio(map.get("contaFormatada")) 
				| Validacoes.ehNullOuVazio(map.get("tipoSaldo"))
				| Validacoes.ehNullOuVazio(map.get("tipoCc")) 
				) {
			throw new LyceumException("Dados obrigatórios do plano de contas não informados.");
		}

		// Desformata conta
		Long contaDesformatada = new Long(Formatador.desformatarConta(map.get("contaFormatada").toString()));

		// Recupera a chave original caso ainda não tenha sido informada
		if(Validacoes.ehNullOuVazio(map.get("idOrcAno")) | Validacoes.ehNullOuVazio(map.get("idConta"))){
			// With no original key supplied, the submitted values become the key, so the
			// comparison below then always passes.
			map.put("idOrcAno", map.get("orcAno"));
			map.put("idConta", contaDesformatada);
		}
		
		// Comparing toString() forms lets a Short year match a String or Integer with the same
		// digits, e.g. orcAno 10 and idOrcAno "10".
		if(!map.get("orcAno").toString().equalsIgnoreCase(map.get("idOrcAno").toString()) | !contaDesformatada.toString().equalsIgnoreCase(map.get("idConta").toString()) ) {
			throw new LyceumException("As informações 'ano' e 'conta' não podem ser alteradas.");
		}

		// Valida mascara		
				Ay_orcamento orcamento = servicoAyOrcamento.obterAyOrcamentoPorId(map.getShort("orcAno"));
				
				// The mask check runs only after the key check, so a changed key is reported
				// before a bad mask.
				if ( ! techne.lyceum.util.Validacoes.validaMascaraConta( map.get("contaFormatada").toString() , orcamento.getPlcontasmask() ))  {
					throw new LyceumException("A conta informada não corresponde à mascara cadastrada para o orçamento em questão.");
				}
		
		
		// The entity is loaded by the original key and changed in place before alterar writes it
		// back.
		Ay_planocontas plano = repositorio.buscarPorId(new Ay_planocontasId(map.getShort("idOrcAno"), map.getLong("idConta")), Ay_planocontas.class);
		
		if(!Validacoes.ehNullOuVazio(map.get("descricao"))) {
			plano.setDescr(map.get("descricao").toString());
		}
		if(!Validacoes.ehNullOuVazio(map.get("mensagem"))) {
			plano.setMens(map.get("mensagem").toString());
		}  
		plano.setTiposaldo(map.getString("tipoSaldo"));		

		// A flag missing from the map is reset to "N", so an update that omits a flag clears it.
		if(map.containsKey("escritura") && !Validacoes.ehNullOuVazio(map.get("escritura"))) {
			plano.setEscritura(map.getString("escritura"));
		} else {
			plano.setEscritura("N");
		}
		if(map.containsKey("inverteSaldo") && !Validacoes.ehNullOuVazio(map.get("inverteSaldo"))) {
			plano.setInversaldo(map.getString("inverteSaldo"));
		} else {
			plano.setInversaldo("N");
		}
		if(map.containsKey("balancos") && !Validacoes.ehNullOuVazio(map.get("balancos"))) {
			plano.setIntegrbalan(map.getString("balancos"));
		} else {
			plano.setIntegrbalan("N");
		}

		plano.setCc_tipocc(map.getByte("tipoCc"));

		repositorio.alterar(plano);
	}

	/**
	 * Unlike insert and update, no required fields are checked; contaFormatada is read directly to
	 * derive the fallback key.
	 */
	@Override
	@Transactional
	public void removerPlanoContas(DataMap map) {

		// Desformata conta
		Long contaDesformatada = new Long(Formatador.desformatarConta(map.get("contaFormatada").toString()));

		// Recupera a chave original caso ainda não tenha sido informada
		if(Validacoes.ehNullOuVazio(map.get("idOrcAno")) | Validacoes.ehNullOuVazio(map.get("idConta"))){
			map.put("idOrcAno", map.get("orcAno"));
			map.put("idConta", contaDesformatada);
		}
		
		Ay_planocontas plano = repositorio.buscarPorId(new Ay_planocontasId(map.getShort("idOrcAno"), map.getLong("idConta")), Ay_planocontas.class);
		
		// Any failure while removing is rethrown as a LyceumException carrying the message of the
		// underlying cause.
		try {
			repositorio.remover(plano);
		} catch (Exception e) {
			throw new LyceumException(e.getCause().getMessage());
		}
		
	}

	@Override
	public List<DataMap> buscarPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes) {
		// Lookup for an account by text: matches the description anywhere, optionally within one
		// year, and returns only account and description.
		String consulta = "SELECT plano.CONTA AS conta, "
						+ "       plano.DESCR AS descricao "
						+ " FROM AY_PLANOCONTAS plano "
						+ " WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(descricao)) {
			consulta = consulta + " and plano.DESCR LIKE :conta ";
			// The parameter is named "conta" but holds the description pattern, wrapped in % on
			// both sides: "caixa" becomes "%caixa%".
			params.put("conta", "%"+descricao+"%");
		}
		
		if (!Validacoes.ehNullOuVazio(LyceumGlobal.retornaNullSeParametroNaoFoiInformadoByte(ano))) {
			consulta = consulta + " AND plano.ORC_ANO = :ano ";
			params.put("ano", ano);
		}
		
		// Newest year first, then accounts in ascending order within each year.
		consulta = consulta + " ORDER BY plano.ORC_ANO DESC, plano.CONTA ASC ";
		

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * Returns a list of at most one row. Without a year filter the same account may exist in
	 * several years, and the ordering makes the newest year's row the one kept.
	 */
	@Override
	public List<DataMap> buscarPorValor(Long valor, Integer ano) {
		String consulta = "SELECT plano.CONTA AS conta, "
						+ "       plano.DESCR AS descricao "
						+ " FROM AY_PLANOCONTAS plano "
						+ " WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(valor)) {
			consulta = consulta + " and plano.CONTA = :conta ";
			params.put("conta", valor);
		}
		
		if (!Validacoes.ehNullOuVazio(LyceumGlobal.retornaNullSeParametroNaoFoiInformadoByte(ano)) ) {
			consulta = consulta + "AND plano.ORC_ANO = :ano ";
			params.put("ano", ano);
		}		
		
		consulta = consulta + "ORDER BY plano.ORC_ANO DESC, plano.CONTA ASC ";
		
		List<DataMap> listaMap =  repositorio.buscarSqlMap(consulta, params);
		List<DataMap> retornoMap = new ArrayList<DataMap>();
		
		// An empty or null result yields an empty list, never null.
		if(!Validacoes.ehNullOuVazio(listaMap)) {
			retornoMap.add(listaMap.get(0));
		}
		
		return retornoMap;

	}
	
	@Override
	public List<DataMap> buscarEscrituraveisPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes) {
		// JPQL against the mapped entity, not the table: the key fields are reached through
		// plano.id and only postable accounts are returned.
		StringBuilder consulta = new StringBuilder("SELECT plano.id.conta AS conta, plano.descr AS descricao ");
		consulta.append("FROM AyPlanocontas plano ");
		consulta.append("WHERE plano.id.orcAno = :ano ");
		// Case-insensitive prefix match: the wildcard is appended only at the end, so "cai"
		// matches "Caixa" but not "Recaida".
		consulta.append("AND LOWER(plano.descr) LIKE LOWER(:descricao)||'%' ");
		consulta.append("AND plano.escritura = 'S' ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("descricao", descricao);
		
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);
		
		return resultado;
	}

	@Override
	public List<DataMap> buscarEscrituraveisPorValor(Long valor, Integer ano) {
		// Exact match on year and account among postable accounts, with no paging.
		StringBuilder consulta = new StringBuilder("SELECT plano.id.conta AS conta, plano.descr AS descricao ");
		consulta.append("FROM AyPlanocontas plano ");
		consulta.append("WHERE plano.id.orcAno = :ano ");
		consulta.append("AND plano.id.conta = :conta ");
		consulta.append("AND plano.escritura = 'S' ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("conta", valor);
		
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);
		
		return resultado;
	}

	/**
	 * Copies one year's chart into another through the stored procedure. Both years are required
	 * before the call, and each is converted to BigDecimal for the procedure parameters.
	 */
	@Override
	@Transactional
	public void copiarPlanoContas(Integer anoOrigem, Integer anoDestino) {
		// Valida campos obrigatórios
		Validacoes.validarCampoObrigatorio(anoOrigem, "Ano de Origem");
		Validacoes.validarCampoObrigatorio(anoDestino, "Ano de Destino");
		
		// Chama a procedure de cópia
		Ay_copia_plano_contas.Params params = new Ay_copia_plano_contas.Params();
		
		params.setP_ano_origem(new BigDecimal(anoOrigem));
		params.setP_ano_destino(new BigDecimal(anoDestino));
		
		Ay_copia_plano_contas.execute(repositorio, params);
		
	}

	/**
	 * All three filters are optional; with none given every account of every year is returned,
	 * unordered. The description is matched as a substring.
	 */
	@Override
	@Transactional
	public List<DataMap> listarSearchPlanoContas(String descricao, Long conta, Short orcAno) {
		DataMap param = new DataMap();
		String sql = "SELECT  CONTA , DESCR FROM AY_PLANOCONTAS WHERE 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(conta)) {
			sql += " and CONTA = :conta";
			param.put("conta", conta);
		}
		
		if (!Validacoes.ehNullOuVazio(descricao)) {
			sql += " and DESCR like :descricao";
			param.put("descricao", "%"+descricao+"%");
		}
		
		if (!Validacoes.ehNullOuVazio(orcAno)) {
			sql += " and ORC_ANO = :orcAno";
			param.put("orcAno", orcAno);
		}
		
		return  repositorio.buscarSqlMap(sql, param);
	}
}
