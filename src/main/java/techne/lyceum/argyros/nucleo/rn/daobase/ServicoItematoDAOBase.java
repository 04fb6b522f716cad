/*
 * Checks and supports writes to table AY_ITEMATO for ServicoDAO. It describes the table's columns,
 * maps message keys to text, and overrides the hooks that check an Ay_itemato before an insertion,
 * alteration or removal. The checks cover the entity itself (required fields and sizes), its
 * primary key, its parent rows in AY_EVENTO, AY_ALIASEV, AY_ATOADM and AY_UNIDGEST, and its child
 * rows in AY_ITEMATOCC and AY_RAZAO. Every failed check throws LyceumException with text from
 * getErrorMessage. The execute* overrides call a stored procedure only when existeEP finds it,
 * pass every column, and copy back any values the procedure returns.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_itemato;

/**
 * Typed on Ay_itemato, so every hook below receives that entity, as the old row, the new row or
 * both.
 */
public abstract class ServicoItematoDAOBase extends ServicoDAO<Ay_itemato>{

	/**
	 * Uppercase table name, the same text that ends each stored procedure name called below.
	 */
	public String getTabela() {
		return "AY_ITEMATO";
	}

	/**
	 * Builds a new list on every call, holding one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, in a fixed order that also matches the parameter order of the
	 * stored procedure calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap itemato_id = new DataMap();
		itemato_id.put("nomeColuna", "ITEMATO_ID");
		// The identity type marks ITEMATO_ID as generated. This matches validarNull, which does
		// not require the id on insertion.
		itemato_id.put("tipoColuna", "numeric() identity");
		// For numeric columns tamanhoColuna is the digit count that validarTamanhoCampos enforces:
		// 19 here, 16 for ATO_ID and VALOR, 3 for ITEMATO and 4 for ORC_ANO. For UG_2 it is a
		// character count.
		itemato_id.put("tamanhoColuna", 19);
		listaColunas.add(itemato_id);
		
		DataMap ato_id = new DataMap();
		ato_id.put("nomeColuna", "ATO_ID");
		ato_id.put("tipoColuna", "numeric");
		ato_id.put("tamanhoColuna", 16);
		listaColunas.add(ato_id);
		
		DataMap itemato = new DataMap();
		itemato.put("nomeColuna", "ITEMATO");
		itemato.put("tipoColuna", "numeric");
		itemato.put("tamanhoColuna", 3);
		listaColunas.add(itemato);
		
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);
		
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "numeric");
		valor.put("tamanhoColuna", 16);
		listaColunas.add(valor);
		
		DataMap aev_codaliasev = new DataMap();
		aev_codaliasev.put("nomeColuna", "AEV_CODALIASEV");
		aev_codaliasev.put("tipoColuna", "numeric");
		aev_codaliasev.put("tamanhoColuna", 6);
		listaColunas.add(aev_codaliasev);
		
		DataMap ug_2 = new DataMap();
		ug_2.put("nomeColuna", "UG_2");
		ug_2.put("tipoColuna", "varchar");
		ug_2.put("tamanhoColuna", 6);
		listaColunas.add(ug_2);
		
		return listaColunas;
	}

	/**
	 * Resolves a message key. For each known key it asks MensagemLyceum first and uses that text
	 * when it differs from the key; otherwise it falls back to a built-in Portuguese default. An
	 * unknown key is returned unchanged, so a caller that builds a key not listed here shows the
	 * raw key. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ay_itemato.cadastro.campo.itemato_id.nao.informado")){
			// MensagemLyceum.get returning the key itself is taken as "no text configured", and
			// the lookup is then repeated to fetch the text. Every branch below follows this same
			// pattern.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemato_id não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.itemato_id.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo itemato_id não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.ato_id.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ato_id não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.ato_id.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ato_id não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.itemato.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemato não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.itemato.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo itemato não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.orc_ano.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo orc_ano não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.orc_ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo orc_ano não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.evento_num.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo evento_num não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.evento_num.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo evento_num não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.valor.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo valor não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo valor não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.precisao.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo valor não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.campo.aev_codaliasev.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aev_codaliasev não informado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.aev_codaliasev.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aev_codaliasev não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.tamanho.campo.ug_2.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ug_2 não permitido.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.itemato.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Itemato não cadastrado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.itemato.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Itemato já cadastrado.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Evento associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Evento associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.insercao.nao.permitida.nao.existe.aliasev.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aliasev associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.nao.existe.aliasev.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aliasev associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.insercao.nao.permitida.nao.existe.atoadm.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Atoadm associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.nao.existe.atoadm.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Atoadm associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.insercao.nao.permitida.nao.existe.unidgest.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Unidgest associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.nao.existe.unidgest.associado.a.itemato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Unidgest associado a Itemato.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.remocao.nao.permitida.existe.itemato.associado.a.itematocc")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Itemato associado a Itematocc.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.existe.itemato.associado.a.itematocc")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Itemato associado a Itematocc.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.remocao.nao.permitida.existe.itemato.associado.a.razao")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Itemato associado a Razao.";
			}
		} else if(chave.equals("lyceum.ay_itemato.cadastro.alteracao.nao.permitida.existe.itemato.associado.a.razao")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Itemato associado a Razao.";
			}
		}
		// Reached for any key not matched above, including a key built by the foreign-key and
		// reference checks whose operation part has no entry here.
		return chave;
	}

	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags, so each call reports
	 * only one missing field. The order is itemato_id (only if requested), ato_id, itemato,
	 * orc_ano, evento_num, valor, aev_codaliasev. The validaIdentity flag controls only
	 * itemato_id. ug_2 is not checked here, so it may be absent.
	 */
	protected void validarNull(Ay_itemato entidade, boolean validaIdentity){
		// With validaIdentity false this condition is false whatever the id holds, which lets an
		// insertion pass without an id.
		if (Validacoes.ehNullOuVazio(entidade.getItemato_id()) && validaIdentity){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.itemato_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAto_id())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.ato_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItemato())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.itemato.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.orc_ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEvento_num())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.evento_num.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.valor.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAev_codaliasev())){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.campo.aev_codaliasev.nao.informado"));
		}
		
	}
	/**
	 * Rejects values too long for their columns. Nulls pass here, because presence is
	 * validarNull's job. Integer fields are measured by the length of toString, so a minus sign
	 * counts. For itemato (limit 3), 999 and -99 pass, while 1000 and -100 fail.
	 */
	protected void validarTamanhoCampos(Ay_itemato entidade){
		BigDecimal number;
		number = entidade.getItemato_id();//precision 19 
		// precision() counts significant digits, so a 20-digit id fails and a 19-digit id passes.
		if(!Validacoes.ehNullOuVazio(number) && number != null && number.precision() > 19) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.itemato_id.nao.permitido"));
		}
		// A Long of 17 characters, such as 12345678901234567, exceeds the 16 allowed.
		if(entidade.getAto_id() != null && entidade.getAto_id().toString().length() > 16) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.ato_id.nao.permitido"));
		}
		if(entidade.getItemato() != null && entidade.getItemato().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.itemato.nao.permitido"));
		}
		// orc_ano allows up to 4 characters: 9999 passes and 10000 fails.
		if(entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
		number = entidade.getValor();//precision 16 
		if(!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded half-up to two decimals, then trailing zeros are dropped so
			// they do not count. For example, 12.345 becomes 12.35 (precision 4), and 100.00
			// becomes 1E+2 (precision 1). Fifteen integer digits followed by .55 keep precision 17
			// and fail. The same digits followed by .50 strip to .5, giving precision 16, and
			// pass. BigDecimal is immutable, so the entity's value is not changed.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); 
			if(number != null && number.precision() > 16) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		// ug_2 is measured in characters, and up to 6 pass.
		if(entidade.getUg_2() != null && entidade.getUg_2().length() > 6) {
			throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.tamanho.campo.ug_2.nao.permitido"));
		}
	}
	
	/**
	 * On each entity, presence checks run before size checks. Which entity is checked depends on
	 * the operation: the new one on insertion, the old one on removal, and both on alteration. Any
	 * other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			// false lets the insertion proceed without an itemato_id.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal works on the stored row, so the old entity must carry its id.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so its error is the one reported when
			// both are invalid.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
			
		}
	}
	
	/**
	 * Insertion has no check here. Removal fails when the old entity has no PK or the repository
	 * finds no row with it. Alteration tests only when the new PK is non-null, so a null PK on the
	 * new entity passes this step.
	 */
	@Override
	protected void validarPrimaryKey(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_itemato.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.itemato.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_itemato.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_itemato.cadastro.itemato.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * On insertion and alteration, requires the (evento_num, orc_ano) pair of the new entity to
	 * exist in AY_EVENTO. It is skipped when either field is null. On alteration it is also
	 * skipped when both fields equal the old entity's, which avoids a query for an unchanged
	 * reference. On removal nothing is checked.
	 */
	protected void validarForeignKeyIatoEventoFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if(entidadeNova.getEvento_num() == null  || entidadeNova.getOrc_ano() == null){
				return;
			}
			// Both fields must be unchanged to skip, so changing only one of them still re-checks
			// the whole pair.
			if((operacao == OperacaoDAO.ALTERACAO)
				&& entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num())
				&& entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())){
				return;
			}
			// The named parameters :evento_num and :orc_ano are filled from the map below, and the
			// map keys must match those names exactly.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM AY_EVENTO")
				.append(" WHERE ")
				.append(" AY_EVENTO.NUM = :evento_num ")
				.append(" AND ")
				.append(" AY_EVENTO.ORC_ANO = :orc_ano ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("evento_num",entidadeNova.getEvento_num());
			params.put("orc_ano",entidadeNova.getOrc_ano());
			// Finding no matching AY_EVENTO row fails the operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key includes the operation's text in lower case. It matches an entry in
				// getErrorMessage only when that text is insercao or alteracao; otherwise
				// getErrorMessage returns the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.evento.associado.a.itemato").toString()));
			}
		} 
	}
	
	/**
	 * Same pattern for aev_codaliasev against AY_ALIASEV.CODALIASEV: skipped when the code is null
	 * or, on alteration, unchanged.
	 */
	protected void validarForeignKeyItematoAliasevFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if(entidadeNova.getAev_codaliasev() == null){
				return;
			}
			// The equals is called on the new value, which is known to be non-null here, so a null
			// old value simply counts as changed.
			if((operacao == OperacaoDAO.ALTERACAO)
				&& entidadeNova.getAev_codaliasev().equals(entidadeVelha.getAev_codaliasev())){
				return;
			}
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM AY_ALIASEV")
				.append(" WHERE ")
				.append(" AY_ALIASEV.CODALIASEV = :aev_codaliasev ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aev_codaliasev",entidadeNova.getAev_codaliasev());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aliasev.associado.a.itemato").toString()));
			}
		} 
	}
	
	/**
	 * Same pattern for ato_id against AY_ATOADM.ATO_ID: skipped when the id is null or, on
	 * alteration, unchanged.
	 */
	protected void validarForeignKeyItematoAtoAdmFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if(entidadeNova.getAto_id() == null){
				return;
			}
			if((operacao == OperacaoDAO.ALTERACAO)
				&& entidadeNova.getAto_id().equals(entidadeVelha.getAto_id())){
				return;
			}
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM AY_ATOADM")
				.append(" WHERE ")
				.append(" AY_ATOADM.ATO_ID = :ato_id ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ato_id",entidadeNova.getAto_id());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.atoadm.associado.a.itemato").toString()));
			}
		} 
	}
	
	/**
	 * Same pattern for the (ug_2, orc_ano) pair against AY_UNIDGEST. Because ug_2 is optional, an
	 * entity without it never needs a matching row. The value named ug_2 is compared with column
	 * UG.
	 */
	protected void validarForeignKeyItematoUnidgestFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if(entidadeNova.getUg_2() == null  || entidadeNova.getOrc_ano() == null){
				return;
			}
			// Skipped on alteration only when both ug_2 and orc_ano are unchanged. A change to
			// orc_ano alone re-checks both this pair and the AY_EVENTO pair.
			if((operacao == OperacaoDAO.ALTERACAO)
				&& entidadeNova.getUg_2().equals(entidadeVelha.getUg_2())
				&& entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())){
				return;
			}
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM AY_UNIDGEST")
				.append(" WHERE ")
				.append(" AY_UNIDGEST.UG = :ug_2 ")
				.append(" AND ")
				.append(" AY_UNIDGEST.ORC_ANO = :orc_ano ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ug_2",entidadeNova.getUg_2());
			params.put("orc_ano",entidadeNova.getOrc_ano());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidgest.associado.a.itemato").toString()));
			}
		} 
	}
	
	/**
	 * Runs the four parent checks in a fixed order. The first missing parent throws, and the
	 * checks after it are not queried.
	 */
	@Override
	protected void validarForeignKey(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyIatoEventoFk(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyItematoAliasevFk(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyItematoAtoAdmFk(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyItematoUnidgestFk(entidadeVelha,entidadeNova,operacao);
	}
	
	/**
	 * Blocks removal while any AY_ITEMATOCC row refers to this itemato_id. Insertion and
	 * alteration do nothing here.
	 */
	protected void validarReferenceItematoccItematoFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder()
					.append(" SELECT DISTINCT 1 FROM AY_ITEMATOCC")
					.append(" WHERE ")
					.append(" AY_ITEMATOCC.ITEMATO_ID = :itemato_id ");
			Map<String, Object> params = new HashMap<String, Object>();
			// Uses the old entity, because on removal it describes the stored row.
			params.put("itemato_id",entidadeVelha.getItemato_id());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itemato.associado.a.itematocc").toString()));
			}
		} 
	}

	/**
	 * Same check as above, for rows in AY_RAZAO that carry this ITEMATO_ID.
	 */
	protected void validarReferenceRazaoItematoFk(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder()
					.append(" SELECT DISTINCT 1 FROM AY_RAZAO")
					.append(" WHERE ")
					.append(" AY_RAZAO.ITEMATO_ID = :itemato_id ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemato_id",entidadeVelha.getItemato_id());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_itemato.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.itemato.associado.a.razao").toString()));
			}
		} 
	}

	
	/**
	 * The AY_ITEMATOCC check runs first, so its message is the one shown when both tables hold
	 * references.
	 */
	@Override
	protected void validarReferencias(Ay_itemato entidadeVelha, Ay_itemato entidadeNova, OperacaoDAO operacao) {
		validarReferenceItematoccItematoFk(entidadeVelha,entidadeNova,operacao);
		validarReferenceRazaoItematoFk(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Calls a_APrI_AY_ITEMATO with the entity's eight column values when existeEP finds it, and
	 * returns null without any call otherwise. Parameter 1 returns a text and parameters 2 to 9
	 * are in/out, so the procedure can rewrite any column. The entity is updated with every value
	 * that comes back, and the text from parameter 1 is returned.
	 */
	@Override
	protected String executePrI(Ay_itemato entidade) {
		if (!existeEP("a_APrI_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		// Placeholder positions must match the procedure's parameters: 1 is the text, then the
		// eight columns in the order of getDefinicaoColunas. try-with-resources closes only the
		// statement, and the connection obtained from the repository is not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ITEMATO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItemato_id());
			// Long, Short and Integer columns are converted to BigDecimal to bind as NUMERIC, and
			// a null stays SQL NULL.
			stmt.setBigDecimal(3, entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id()) : null);
			stmt.setBigDecimal(4, entidade.getItemato() != null ? new BigDecimal(entidade.getItemato()) : null);
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getAev_codaliasev() != null ? new BigDecimal(entidade.getAev_codaliasev()) : null);
			stmt.setString(9, entidade.getUg_2());
			// Each position is registered as out after being set as in, which makes all nine
			// in/out. The SQL types match the NUMERIC and VARCHAR inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			// Read right after execute, before the copy-back, and returned even though the entity
			// is also updated.
			erro = stmt.getString(1);
			entidade.setItemato_id(stmt.getBigDecimal(2));
			// getLong, getShort and getInt return 0 for SQL NULL, so a null coming back stores 0
			// in ato_id, itemato, orc_ano, evento_num and aev_codaliasev. itemato_id, valor and
			// ug_2 keep null. getShort also narrows the NUMERIC value to a short.
			entidade.setAto_id(new Long(stmt.getLong(3)));
			entidade.setItemato(new Short(stmt.getShort(4)));
			entidade.setOrc_ano(new Short(stmt.getShort(5)));
			entidade.setEvento_num(new Integer(stmt.getInt(6)));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setAev_codaliasev(new Integer(stmt.getInt(8)));
			entidade.setUg_2(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException that carries the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Same call shape for a_APoI_AY_ITEMATO, but only parameter 1 is an out parameter, so the
	 * entity is passed in and never modified.
	 */
	@Override
	protected String executePoI(Ay_itemato entidade) {
		if (!existeEP("a_APoI_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ITEMATO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItemato_id());
			stmt.setBigDecimal(3, entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id()) : null);
			stmt.setBigDecimal(4, entidade.getItemato() != null ? new BigDecimal(entidade.getItemato()) : null);
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getAev_codaliasev() != null ? new BigDecimal(entidade.getAev_codaliasev()) : null);
			stmt.setString(9, entidade.getUg_2());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Alteration variant for a_APrU_AY_ITEMATO. Positions 2 to 9 carry the old row as plain
	 * inputs, and positions 10 to 17 carry the new row as in/out. The method takes the new entity
	 * first but binds the old one first.
	 */
	@Override
	protected String executePrU(Ay_itemato entidadeNova, Ay_itemato entidadeVelha) {
		if (!existeEP("a_APrU_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ITEMATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(3, entidadeVelha.getAto_id() != null ? new BigDecimal(entidadeVelha.getAto_id()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getItemato() != null ? new BigDecimal(entidadeVelha.getItemato()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setBigDecimal(8, entidadeVelha.getAev_codaliasev() != null ? new BigDecimal(entidadeVelha.getAev_codaliasev()) : null);
			stmt.setString(9, entidadeVelha.getUg_2());
			stmt.setBigDecimal(10, entidadeNova.getItemato_id());
			stmt.setBigDecimal(11, entidadeNova.getAto_id() != null ? new BigDecimal(entidadeNova.getAto_id()) : null);
			stmt.setBigDecimal(12, entidadeNova.getItemato() != null ? new BigDecimal(entidadeNova.getItemato()) : null);
			stmt.setBigDecimal(13, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setBigDecimal(14, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);
			stmt.setBigDecimal(15, entidadeNova.getValor());
			stmt.setBigDecimal(16, entidadeNova.getAev_codaliasev() != null ? new BigDecimal(entidadeNova.getAev_codaliasev()) : null);
			stmt.setString(17, entidadeNova.getUg_2());
			// Only position 1 and the new-row positions are registered as out, so the procedure
			// cannot hand back changed old values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies the procedure's new-row outputs onto entidadeNova, with the same 0-for-NULL
			// effect on its Long, Short and Integer fields.
			entidadeNova.setItemato_id(stmt.getBigDecimal(10));
			entidadeNova.setAto_id(new Long(stmt.getLong(11)));
			entidadeNova.setItemato(new Short(stmt.getShort(12)));
			entidadeNova.setOrc_ano(new Short(stmt.getShort(13)));
			entidadeNova.setEvento_num(new Integer(stmt.getInt(14)));
			entidadeNova.setValor(stmt.getBigDecimal(15));
			entidadeNova.setAev_codaliasev(new Integer(stmt.getInt(16)));
			entidadeNova.setUg_2(stmt.getString(17));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Alteration variant for a_APoU_AY_ITEMATO, with the same 17-position layout as executePrU.
	 * Only parameter 1 is read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ay_itemato entidadeNova, Ay_itemato entidadeVelha) {
		if (!existeEP("a_APoU_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ITEMATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getItemato_id());
			stmt.setBigDecimal(3, entidadeVelha.getAto_id() != null ? new BigDecimal(entidadeVelha.getAto_id()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getItemato() != null ? new BigDecimal(entidadeVelha.getItemato()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setBigDecimal(8, entidadeVelha.getAev_codaliasev() != null ? new BigDecimal(entidadeVelha.getAev_codaliasev()) : null);
			stmt.setString(9, entidadeVelha.getUg_2());
			stmt.setBigDecimal(10, entidadeNova.getItemato_id());
			stmt.setBigDecimal(11, entidadeNova.getAto_id() != null ? new BigDecimal(entidadeNova.getAto_id()) : null);
			stmt.setBigDecimal(12, entidadeNova.getItemato() != null ? new BigDecimal(entidadeNova.getItemato()) : null);
			stmt.setBigDecimal(13, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
			stmt.setBigDecimal(14, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);
			stmt.setBigDecimal(15, entidadeNova.getValor());
			stmt.setBigDecimal(16, entidadeNova.getAev_codaliasev() != null ? new BigDecimal(entidadeNova.getAev_codaliasev()) : null);
			stmt.setString(17, entidadeNova.getUg_2());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Removal variant for a_APrD_AY_ITEMATO, laid out like executePrI: all nine positions are
	 * in/out and are copied back into the entity.
	 */
	@Override
	protected String executePrD(Ay_itemato entidade) {
		if (!existeEP("a_APrD_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ITEMATO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItemato_id());
			stmt.setBigDecimal(3, entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id()) : null);
			stmt.setBigDecimal(4, entidade.getItemato() != null ? new BigDecimal(entidade.getItemato()) : null);
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getAev_codaliasev() != null ? new BigDecimal(entidade.getAev_codaliasev()) : null);
			stmt.setString(9, entidade.getUg_2());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Same copy-back as executePrI, including 0 in place of NULL for the Long, Short and
			// Integer fields.
			entidade.setItemato_id(stmt.getBigDecimal(2));
			entidade.setAto_id(new Long(stmt.getLong(3)));
			entidade.setItemato(new Short(stmt.getShort(4)));
			entidade.setOrc_ano(new Short(stmt.getShort(5)));
			entidade.setEvento_num(new Integer(stmt.getInt(6)));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setAev_codaliasev(new Integer(stmt.getInt(8)));
			entidade.setUg_2(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Removal variant for a_APoD_AY_ITEMATO. It passes the eight column values, reads only
	 * parameter 1 and leaves the entity unchanged.
	 */
	@Override
	protected String executePoD(Ay_itemato entidade) {
		if (!existeEP("a_APoD_AY_ITEMATO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		java.lang.String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ITEMATO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getItemato_id());
			stmt.setBigDecimal(3, entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id()) : null);
			stmt.setBigDecimal(4, entidade.getItemato() != null ? new BigDecimal(entidade.getItemato()) : null);
			stmt.setBigDecimal(5, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
			stmt.setBigDecimal(6, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getAev_codaliasev() != null ? new BigDecimal(entidade.getAev_codaliasev()) : null);
			stmt.setString(9, entidade.getUg_2());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
}
