/*
 * Validates and persists rows of LY_PARAMETROS_SERVICOS as an abstract subclass of ServicoDAO. It
 * supplies the table name, column metadata, error texts, field checks and optional
 * stored-procedure hooks. Each overridden validar method takes the old row, the new row and an
 * OperacaoDAO value, and picks which row to check from the operation. Every failed check throws
 * LyceumException with text from getErrorMessage, which prefers MensagemLyceum and falls back to
 * built-in Portuguese text. The execute methods run their a_AP procedure only when existeEP finds
 * it and return the procedure's first output parameter as an error string; the PrI, PrU and PrD
 * variants also copy the returned column values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_parametros_servicos;

/**
 * Classe de serviços da entidade Ly_parametros_servicos
 *
 */
public abstract class ServicoParametrosServicosDAOBase extends ServicoDAO<Ly_parametros_servicos> {
	
	public ServicoParametrosServicosDAOBase() {
		super();
	}

	/**
	 * Retorna tabela do objeto.
	 */
	public String getTabela() {
		return "LY_PARAMETROS_SERVICOS";
	}

	/**
	 * Lista as colunas da Tabela e suas propriedades: Nome, tipo e tamanho.
	 * @return List<DataMap> definição das colunas
	 */
	public List<DataMap> getDefinicaoColunas(){
		// Each entry describes one column by name, database type name and size. The sizes are the
		// same limits that validarTamanhoCampos enforces, for example SERVICO 20, PARAMETRO 50 and
		// SQL_PARAM 2000. For ORDEM (2) and TIPO (3) the size is compared against the length of
		// the number's text, not its value.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
	
		DataMap parametro = new DataMap();
		parametro.put("nomeColuna", "PARAMETRO");
		parametro.put("tipoColuna", "T_ALFAMEDIUM");
		parametro.put("tamanhoColuna", 50);
		listaColunas.add(parametro);
	
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "numeric");
		ordem.put("tamanhoColuna", 2);
		listaColunas.add(ordem);
	
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_NUMERO_PEQUENO");
		tipo.put("tamanhoColuna", 3);
		listaColunas.add(tipo);
	
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 200);
		listaColunas.add(descricao);
	
		DataMap obrigatorio = new DataMap();
		obrigatorio.put("nomeColuna", "OBRIGATORIO");
		obrigatorio.put("tipoColuna", "T_SIMNAO");
		obrigatorio.put("tamanhoColuna", 1);
		listaColunas.add(obrigatorio);
	
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "varchar");
		valor.put("tamanhoColuna", 200);
		listaColunas.add(valor);
	
		DataMap sql_param = new DataMap();
		sql_param.put("nomeColuna", "SQL_PARAM");
		sql_param.put("tipoColuna", "T_ALFAEXTRALARGE");
		sql_param.put("tamanhoColuna", 2000);
		listaColunas.add(sql_param);
	
		DataMap col_valor = new DataMap();
		col_valor.put("nomeColuna", "COL_VALOR");
		col_valor.put("tipoColuna", "T_ALFAMEDIUM");
		col_valor.put("tamanhoColuna", 50);
		listaColunas.add(col_valor);
	
		DataMap col_descr = new DataMap();
		col_descr.put("nomeColuna", "COL_DESCR");
		col_descr.put("tipoColuna", "T_ALFAMEDIUM");
		col_descr.put("tamanhoColuna", 50);
		listaColunas.add(col_descr);
	
		DataMap nomes_colunas = new DataMap();
		nomes_colunas.put("nomeColuna", "NOMES_COLUNAS");
		nomes_colunas.put("tipoColuna", "T_ALFALARGE");
		nomes_colunas.put("tamanhoColuna", 100);
		listaColunas.add(nomes_colunas);
	
		return listaColunas;
	}

	
	/**
	 * Maps a message key to display text. A matching key first tries MensagemLyceum, and uses the
	 * built-in Portuguese sentence only when no separate translation exists. chave must not be
	 * null, because the first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave){
		if (chave.equals("lyceum.ly_parametros_servicos.cadastro.campo.servico.nao.informado")){
		// A lookup that returns the key itself is taken to mean no translation is registered. Only
		// a result that differs from the key is returned; otherwise the hard-coded text below is
		// used. The lookup runs twice on a hit, once to test and once to return.
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Campo servico não informado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.servico.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo servico não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.campo.parametro.nao.informado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Campo parametro não informado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.parametro.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo parametro não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.campo.ordem.nao.informado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Campo ordem não informado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.ordem.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo ordem não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.campo.tipo.nao.informado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Campo tipo não informado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.tipo.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo tipo não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.descricao.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo descricao não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.campo.obrigatorio.nao.informado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Campo obrigatorio não informado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.obrigatorio.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo obrigatorio não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.valor.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo valor não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.sql_param.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo sql_param não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.col_valor.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo col_valor não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.col_descr.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo col_descr não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.nomes_colunas.nao.permitido")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Tamanho do campo nomes_colunas não permitido.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.parametrosservicos.nao.cadastrado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "ParametrosServicos não cadastrado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.parametrosservicos.ja.cadastrado")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "ParametrosServicos já cadastrado.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.parametrosservicos")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Inserção não permitida: não existe TabelaServicos associado a ParametrosServicos.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.parametrosservicos")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Alteração não permitida: não existe TabelaServicos associado a ParametrosServicos.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.remocao.nao.permitida.existe.parametrosservicos.associado.a.detalhessolicit")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Remoção não permitida: existe ParametrosServicos associado a DetalhesSolicit.";
		}
		}
		else if (chave.equals("lyceum.ly_parametros_servicos.cadastro.alteracao.nao.permitida.existe.parametrosservicos.associado.a.detalhessolicit")){
		if (!chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		} else {
		return "Alteração não permitida: existe ParametrosServicos associado a DetalhesSolicit.";
		}
		}
		
		// Any key without a branch above comes back unchanged, so callers then show the raw key as
		// the message instead of failing.
		return chave;
	}

	/**
	 * Checks the required columns in a fixed order: servico, parametro, ordem, tipo, obrigatorio.
	 * The first empty one throws, so only one missing field is reported per call. Descricao,
	 * valor, sql_param, col_valor, col_descr and nomes_colunas may be left empty.
	 */
	protected void validarNull(Ly_parametros_servicos entidade, boolean validaIdentity ) {
		if(Validacoes.ehNullOuVazio(entidade.getServico())){
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.campo.servico.nao.informado"));
	  	}
	  	if(Validacoes.ehNullOuVazio( entidade.getParametro())){
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.campo.parametro.nao.informado"));
	  	}
	  	if(Validacoes.ehNullOuVazio( entidade.getOrdem())){
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.campo.ordem.nao.informado"));
	  	}
	  	if(Validacoes.ehNullOuVazio( entidade.getTipo())){
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.campo.tipo.nao.informado"));
	  	}
	  	if(Validacoes.ehNullOuVazio( entidade.getObrigatorio())){
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.campo.obrigatorio.nao.informado"));
	  	}
	
	}
	/**
	 * Rejects any value longer than its column size from getDefinicaoColunas. Null values are
	 * skipped, since missing required fields are validarNull's job. The first oversized field
	 * throws and the rest are not examined.
	 */
	protected void validarTamanhoCampos(Ly_parametros_servicos entidade){
		  	 
		if(entidade.getServico() != null && entidade.getServico().length() > 20) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.servico.nao.permitido"));
	  	}
	  	if(entidade.getParametro() != null && entidade.getParametro().length() > 50) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.parametro.nao.permitido"));
	  	}
	  	// The length of the number's text is measured, so a minus sign counts. For example, 99 (2
	  	// chars) and -5 (2 chars) pass, but 100 or -10 (3 chars) are rejected.
	  	if(entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 2) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.ordem.nao.permitido"));
	  	}
	  	// Same text-length rule with a limit of 3: 999 and -99 pass, while 1000 and -100 are
	  	// rejected.
	  	if(entidade.getTipo() != null && entidade.getTipo().toString().length() > 3) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.tipo.nao.permitido"));
	  	}
	  	if(entidade.getDescricao() != null && entidade.getDescricao().length() > 200) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.descricao.nao.permitido"));
	  	}
	  	if(entidade.getObrigatorio() != null && entidade.getObrigatorio().length() > 1) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
	  	}
	  	if(entidade.getValor() != null && entidade.getValor().length() > 200) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.valor.nao.permitido"));
	  	}
	  	if(entidade.getSql_param() != null && entidade.getSql_param().length() > 2000) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.sql_param.nao.permitido"));
	  	}
	  	if(entidade.getCol_valor() != null && entidade.getCol_valor().length() > 50) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.col_valor.nao.permitido"));
	  	}
	  	if(entidade.getCol_descr() != null && entidade.getCol_descr().length() > 50) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.col_descr.nao.permitido"));
	  	}
	  	if(entidade.getNomes_colunas() != null && entidade.getNomes_colunas().length() > 100) {
	  		throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.tamanho.campo.nomes_colunas.nao.permitido"));
	  	}
	}
	
	/**
	 * Chooses which row to check from the operation. An insert has only a new row and a removal
	 * only an old one. An alteration checks the new row before the old one, so a fault in the new
	 * row is reported first. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks that the primary key exists or is free, depending on the operation, using
	 * getRepositorio().existePK against this entity class.
	 */
	@Override
	protected void validarPrimaryKey(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal needs a non-null key on the old row that is present in the table; either
			// failure yields the not-registered message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_parametros_servicos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.parametrosservicos.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an alteration, only the new row's key is looked up, and a null key is let
			// through rather than rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_parametros_servicos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.parametrosservicos.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.INSERCAO) {
				// For an insert, a key that is already stored gives the already-registered
				// message; a null key skips the lookup.
				if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ly_parametros_servicos.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro.parametrosservicos.ja.cadastrado"));
				}
		}
		
	}
	
	/**
	 * Enforces that the row's servico exists in LY_TABELA_SERVICOS, for inserts and alterations
	 * only.
	 */
	protected void validarForeignKeyFkLyParamServicosLyTabel(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null servico skips the lookup here; a required servico is enforced by validarNull,
			// not by this check.
			if (entidadeNova.getServico() == null)
				return;
			// When an alteration keeps the same servico as the old row, the reference was already
			// valid, so the query is skipped. For example, changing only DESCRICAO never reaches
			// the database here.
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getServico().equals( entidadeVelha.getServico() ))
			{
				return;
			}			  
			// The servico value is bound as the named parameter :servico through the params map
			// rather than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE "+
					 								" LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();				  
			params.put("servico", entidadeNova.getServico());			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds operacao.toString() lowercased. It matches a getErrorMessage
				// entry only when that text is insercao or alteracao; otherwise the raw key
				// becomes the exception message.
				throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tabelaservicos.associado.a.parametrosservicos"));
			}
		}
	}

	/**
	 * This table has a single outgoing reference, so foreign-key validation is just this one
	 * check.
	 */
	@Override
	protected void validarForeignKey(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		validarForeignKeyFkLyParamServicosLyTabel(entidadeVelha, entidadeNova, operacao);
	}
	
	
	/**
	 * Blocks removing a parameter while LY_DETALHES_SOLICIT still has rows for the same servico
	 * and parametro pair. Inserts and alterations are not checked here.
	 */
	protected void validarReferenceFkLyDetalParamValLyParam(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DETALHES_SOLICIT WHERE ");
			query.append(" LY_DETALHES_SOLICIT.SERVICO = :servico ");
			query.append(" AND  LY_DETALHES_SOLICIT.PARAMETRO = :parametro ");
			Map<String,Object> params = new HashMap<String,Object>();
			// Both key values come from the old row, since that is the only row a removal carries.
			params.put("servico", entidadeVelha.getServico());
			params.put("parametro", entidadeVelha.getParametro());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) { 
				// Because this runs only for removals, the key resolves to the remocao message as
				// long as the operation text lowercases to remocao.
				throw new LyceumException(getErrorMessage("lyceum.ly_parametros_servicos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.parametrosservicos.associado.a.detalhessolicit"));
			}}
	}
	
	/**
	 * Only one inbound reference is checked, so reference validation delegates entirely to the
	 * LY_DETALHES_SOLICIT check.
	 */
	@Override
	protected void validarReferencias(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova, OperacaoDAO operacao ){
		validarReferenceFkLyDetalParamValLyParam( entidadeVelha,  entidadeNova,  operacao );
	}
	
	/**
	 * Runs a_APrI_LY_PARAMETROS_SERVICOS with the row to be inserted and lets the procedure
	 * rewrite its values.
	 */
	@Override
	protected String executePrI(Ly_parametros_servicos entidade) {
		// Returns null when the procedure is not present, so callers must tell null (no procedure)
		// apart from the string the procedure reports.
		if (!existeEP("a_APrI_LY_PARAMETROS_SERVICOS")) return null;
		
		// Only the CallableStatement is closed by the try-with-resources block; the connection
		// from the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		// Parameter 1 carries the error text out. Parameters 2 to 12 follow the column order of
		// getDefinicaoColunas, from SERVICO to NOMES_COLUNAS.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getServico() );
			stmt.setString(3, entidade.getParametro() );
			// ORDEM and TIPO are sent as NUMERIC through BigDecimal built from their byte and
			// short values, for example ordem 7 becomes BigDecimal 7. A null field is sent as SQL
			// NULL.
			stmt.setBigDecimal(4, ( entidade.getOrdem()!= null ? new BigDecimal( entidade.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidade.getTipo()!= null ? new BigDecimal( entidade.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidade.getDescricao() );
			stmt.setString(7, entidade.getObrigatorio() );
			stmt.setString(8, entidade.getValor() );
			stmt.setString(9, entidade.getSql_param() );
			stmt.setString(10, entidade.getCol_valor() );
			stmt.setString(11, entidade.getCol_descr() );
			stmt.setString(12, entidade.getNomes_colunas() );
			// Parameters 2 to 12 are also registered as outputs, making them in/out, so the
			// procedure can hand back altered column values.
			stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(2, Types.VARCHAR);
     		stmt.registerOutParameter(3, Types.VARCHAR);
     		stmt.registerOutParameter(4, Types.NUMERIC);
     		stmt.registerOutParameter(5, Types.NUMERIC);
     		stmt.registerOutParameter(6, Types.VARCHAR);
     		stmt.registerOutParameter(7, Types.CHAR);
     		stmt.registerOutParameter(8, Types.VARCHAR);
     		stmt.registerOutParameter(9, Types.VARCHAR);
     		stmt.registerOutParameter(10, Types.VARCHAR);
     		stmt.registerOutParameter(11, Types.VARCHAR);
     		stmt.registerOutParameter(12, Types.VARCHAR);
			// The entity's fields are overwritten with whatever the procedure returns. Through
			// JDBC getByte and getShort, a NULL ORDEM or TIPO comes back as 0, not null.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setParametro(stmt.getString(3));
			entidade.setOrdem(stmt.getByte(4));
			entidade.setTipo(stmt.getShort(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setObrigatorio(stmt.getString(7));
			entidade.setValor(stmt.getString(8));
			entidade.setSql_param(stmt.getString(9));
			entidade.setCol_valor(stmt.getString(10));
			entidade.setCol_descr(stmt.getString(11));
			entidade.setNomes_colunas(stmt.getString(12));
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		// Holds the procedure's output parameter 1 after a successful call. The initial empty
		// string is never returned, since a failure throws instead.
		return erro;
	}
	
	/**
	 * Runs a_APoI_LY_PARAMETROS_SERVICOS with the inserted row's values. Only the error output is
	 * read back, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_parametros_servicos entidade) {
		if (!existeEP("a_APoI_LY_PARAMETROS_SERVICOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getServico() );
			stmt.setString(3, entidade.getParametro() );
			stmt.setBigDecimal(4, ( entidade.getOrdem()!= null ? new BigDecimal( entidade.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidade.getTipo()!= null ? new BigDecimal( entidade.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidade.getDescricao() );
			stmt.setString(7, entidade.getObrigatorio() );
			stmt.setString(8, entidade.getValor() );
			stmt.setString(9, entidade.getSql_param() );
			stmt.setString(10, entidade.getCol_valor() );
			stmt.setString(11, entidade.getCol_descr() );
			stmt.setString(12, entidade.getNomes_colunas() );
			// Only parameter 1 is an output here; parameters 2 to 12 are input-only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		return erro;
	}
	
	/**
	 * Runs a_APrU_LY_PARAMETROS_SERVICOS with both versions of the row. The procedure may rewrite
	 * the new values before the update.
	 */
	@Override
	protected String executePrU(Ly_parametros_servicos entidadeNova, Ly_parametros_servicos entidadeVelha) {
		if (!existeEP("a_APrU_LY_PARAMETROS_SERVICOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		// There are 23 parameters: 1 is the error output, 2 to 12 are the old row, and 13 to 23
		// are the new row, each block in getDefinicaoColunas column order. The old row is sent
		// first even though the method takes the new row first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			// The old values are input-only, so the procedure cannot change them.
			stmt.setString(2, entidadeVelha.getServico() );
			stmt.setString(3, entidadeVelha.getParametro() );
			stmt.setBigDecimal(4, ( entidadeVelha.getOrdem()!= null ? new BigDecimal( entidadeVelha.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidadeVelha.getTipo()!= null ? new BigDecimal( entidadeVelha.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidadeVelha.getDescricao() );
			stmt.setString(7, entidadeVelha.getObrigatorio() );
			stmt.setString(8, entidadeVelha.getValor() );
			stmt.setString(9, entidadeVelha.getSql_param() );
			stmt.setString(10, entidadeVelha.getCol_valor() );
			stmt.setString(11, entidadeVelha.getCol_descr() );
			stmt.setString(12, entidadeVelha.getNomes_colunas() );
			// The new values start at 13. Each new-row position is the matching old-row position
			// plus 11, for example old ORDEM at 4 and new ORDEM at 15.
			stmt.setString(13, entidadeNova.getServico() );
			stmt.setString(14, entidadeNova.getParametro() );
			stmt.setBigDecimal(15, ( entidadeNova.getOrdem()!= null ? new BigDecimal( entidadeNova.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(16, ( entidadeNova.getTipo()!= null ? new BigDecimal( entidadeNova.getTipo().shortValue() ) : null  ) );
			stmt.setString(17, entidadeNova.getDescricao() );
			stmt.setString(18, entidadeNova.getObrigatorio() );
			stmt.setString(19, entidadeNova.getValor() );
			stmt.setString(20, entidadeNova.getSql_param() );
			stmt.setString(21, entidadeNova.getCol_valor() );
			stmt.setString(22, entidadeNova.getCol_descr() );
			stmt.setString(23, entidadeNova.getNomes_colunas() );
			// Only the error slot and the new-row slots 13 to 23 are registered as outputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(13, Types.VARCHAR);
     		stmt.registerOutParameter(14, Types.VARCHAR);
     		stmt.registerOutParameter(15, Types.NUMERIC);
     		stmt.registerOutParameter(16, Types.NUMERIC);
     		stmt.registerOutParameter(17, Types.VARCHAR);
     		stmt.registerOutParameter(18, Types.CHAR);
     		stmt.registerOutParameter(19, Types.VARCHAR);
     		stmt.registerOutParameter(20, Types.VARCHAR);
     		stmt.registerOutParameter(21, Types.VARCHAR);
     		stmt.registerOutParameter(22, Types.VARCHAR);
     		stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Returned values replace the new row's fields. A NULL ORDEM or TIPO returns as 0
			// through getByte and getShort.
			entidadeNova.setServico(stmt.getString(13));
			entidadeNova.setParametro(stmt.getString(14));
			entidadeNova.setOrdem(stmt.getByte(15));
			entidadeNova.setTipo(stmt.getShort(16));
			entidadeNova.setDescricao(stmt.getString(17));
			entidadeNova.setObrigatorio(stmt.getString(18));
			entidadeNova.setValor(stmt.getString(19));
			entidadeNova.setSql_param(stmt.getString(20));
			entidadeNova.setCol_valor(stmt.getString(21));
			entidadeNova.setCol_descr(stmt.getString(22));
			entidadeNova.setNomes_colunas(stmt.getString(23));
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		return erro;
	}
	
	/**
	 * Runs a_APoU_LY_PARAMETROS_SERVICOS with the same 23-parameter layout as executePrU, but
	 * reads back only the error text and leaves both rows unchanged.
	 */
	@Override
	protected String executePoU(Ly_parametros_servicos entidadeNova, Ly_parametros_servicos entidadeVelha) {
		if (!existeEP("a_APoU_LY_PARAMETROS_SERVICOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidadeVelha.getServico() );
			stmt.setString(3, entidadeVelha.getParametro() );
			stmt.setBigDecimal(4, ( entidadeVelha.getOrdem()!= null ? new BigDecimal( entidadeVelha.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidadeVelha.getTipo()!= null ? new BigDecimal( entidadeVelha.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidadeVelha.getDescricao() );
			stmt.setString(7, entidadeVelha.getObrigatorio() );
			stmt.setString(8, entidadeVelha.getValor() );
			stmt.setString(9, entidadeVelha.getSql_param() );
			stmt.setString(10, entidadeVelha.getCol_valor() );
			stmt.setString(11, entidadeVelha.getCol_descr() );
			stmt.setString(12, entidadeVelha.getNomes_colunas() );
			stmt.setString(13, entidadeNova.getServico() );
			stmt.setString(14, entidadeNova.getParametro() );
			stmt.setBigDecimal(15, ( entidadeNova.getOrdem()!= null ? new BigDecimal( entidadeNova.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(16, ( entidadeNova.getTipo()!= null ? new BigDecimal( entidadeNova.getTipo().shortValue() ) : null  ) );
			stmt.setString(17, entidadeNova.getDescricao() );
			stmt.setString(18, entidadeNova.getObrigatorio() );
			stmt.setString(19, entidadeNova.getValor() );
			stmt.setString(20, entidadeNova.getSql_param() );
			stmt.setString(21, entidadeNova.getCol_valor() );
			stmt.setString(22, entidadeNova.getCol_descr() );
			stmt.setString(23, entidadeNova.getNomes_colunas() );
			// Parameter 1 is the only output; parameters 2 to 23 are input-only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		return erro;
	}
	
	/**
	 * Runs a_APrD_LY_PARAMETROS_SERVICOS with the row being removed, using the same in/out layout
	 * as executePrI.
	 */
	@Override
	protected String executePrD(Ly_parametros_servicos entidade) {
		if (!existeEP("a_APrD_LY_PARAMETROS_SERVICOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getServico() );
			stmt.setString(3, entidade.getParametro() );
			stmt.setBigDecimal(4, ( entidade.getOrdem()!= null ? new BigDecimal( entidade.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidade.getTipo()!= null ? new BigDecimal( entidade.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidade.getDescricao() );
			stmt.setString(7, entidade.getObrigatorio() );
			stmt.setString(8, entidade.getValor() );
			stmt.setString(9, entidade.getSql_param() );
			stmt.setString(10, entidade.getCol_valor() );
			stmt.setString(11, entidade.getCol_descr() );
			stmt.setString(12, entidade.getNomes_colunas() );
			stmt.registerOutParameter(1, Types.VARCHAR);
     		stmt.registerOutParameter(2, Types.VARCHAR);
     		stmt.registerOutParameter(3, Types.VARCHAR);
     		stmt.registerOutParameter(4, Types.NUMERIC);
     		stmt.registerOutParameter(5, Types.NUMERIC);
     		stmt.registerOutParameter(6, Types.VARCHAR);
     		stmt.registerOutParameter(7, Types.CHAR);
     		stmt.registerOutParameter(8, Types.VARCHAR);
     		stmt.registerOutParameter(9, Types.VARCHAR);
     		stmt.registerOutParameter(10, Types.VARCHAR);
     		stmt.registerOutParameter(11, Types.VARCHAR);
     		stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's returned values overwrite the entity, and a NULL ORDEM or TIPO
			// becomes 0.
			entidade.setServico(stmt.getString(2));
			entidade.setParametro(stmt.getString(3));
			entidade.setOrdem(stmt.getByte(4));
			entidade.setTipo(stmt.getShort(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setObrigatorio(stmt.getString(7));
			entidade.setValor(stmt.getString(8));
			entidade.setSql_param(stmt.getString(9));
			entidade.setCol_valor(stmt.getString(10));
			entidade.setCol_descr(stmt.getString(11));
			entidade.setNomes_colunas(stmt.getString(12));
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		return erro;
	}
	
	/**
	 * Runs a_APoD_LY_PARAMETROS_SERVICOS with the removed row's values and returns only the error
	 * text from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_parametros_servicos entidade) {
		if (!existeEP("a_APoD_LY_PARAMETROS_SERVICOS")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PARAMETROS_SERVICOS(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null );
			stmt.setString(2, entidade.getServico() );
			stmt.setString(3, entidade.getParametro() );
			stmt.setBigDecimal(4, ( entidade.getOrdem()!= null ? new BigDecimal( entidade.getOrdem().byteValue() ) : null  ) );
			stmt.setBigDecimal(5, ( entidade.getTipo()!= null ? new BigDecimal( entidade.getTipo().shortValue() ) : null  ) );
			stmt.setString(6, entidade.getDescricao() );
			stmt.setString(7, entidade.getObrigatorio() );
			stmt.setString(8, entidade.getValor() );
			stmt.setString(9, entidade.getSql_param() );
			stmt.setString(10, entidade.getCol_valor() );
			stmt.setString(11, entidade.getCol_descr() );
			stmt.setString(12, entidade.getNomes_colunas() );
			// No column values are read back, so the entity keeps the values it had before the
			// call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {  
	    	if (e.getErrorCode() > 50000) {
		    	throw new TechneApplicationException(e.getMessage());
	    	} else {
		    	throw new TechneApplicationException(e.getMessage());
	    	}
		}
		return erro;
	}

}
