/*
 * Validates and persists LY_LOTE_VOUCHER rows for the generic ServicoDAO service, on behalf of
 * insert, update and delete operations. The overridden validarCampos, validarPrimaryKey,
 * validarUniqueKey and validarReferencias each receive the old entity, the new entity and an
 * OperacaoDAO, and stop the operation by throwing LyceumException whose text comes from
 * getErrorMessage. The execute* methods call database procedures named after the table, but only
 * when existeEP reports that the procedure exists. They return the text of the first procedure
 * parameter as an error string, and the three Pr variants also copy the procedure's output values
 * back into the entity. The only shared resource is the repository from getRepositorio, which
 * supplies both the existence queries and the JDBC connection.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_lote_voucher;

/**
 * Abstract, so a concrete subclass supplies the instance; it fixes ServicoDAO's entity type to
 * Ly_lote_voucher so that every hook below receives that type.
 */
public abstract class ServicoLoteVoucherDAOBase extends ServicoDAO<Ly_lote_voucher> {

	public ServicoLoteVoucherDAOBase() {
		super();
	}
	
	public String getTabela() {
		// Same table name that the unique-key query below hard-codes, so renaming the table means
		// changing both places.
		return "LY_LOTE_VOUCHER";
	}

	/**
	 * Builds column metadata, one DataMap per column with nomeColuna, tipoColuna and tamanhoColuna
	 * keys, in the same order as procedure parameters 2 to 9 in the execute methods; a new list is
	 * created on each call, so callers may modify the result.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		/** Coluna definida para ID_LOTE_VOUCHER */
		DataMap id_lote_voucher = new DataMap();
		id_lote_voucher.put("nomeColuna", "ID_LOTE_VOUCHER");
		id_lote_voucher.put("tipoColuna", "T_NUMERO");
		// This size of 10 matches the 10-character limit that validarTamanhoCampos applies to
		// id_lote_voucher and quantidade.
		id_lote_voucher.put("tamanhoColuna", 10);
		
		listaColunas.add(id_lote_voucher);
		
		DataMap voucher = new DataMap();
		voucher.put("nomeColuna", "VOUCHER");
		voucher.put("tipoColuna", "T_ALFAMEDIUM");
		// The sizes 50, 100 and 15 for voucher, descricao and desc_perc_valor are the same maximum
		// string lengths checked in validarTamanhoCampos.
		voucher.put("tamanhoColuna", 50);
		
		listaColunas.add(voucher);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		
		listaColunas.add(descricao);
		
		DataMap desc_perc_valor = new DataMap();
		desc_perc_valor.put("nomeColuna", "DESC_PERC_VALOR");
		desc_perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		desc_perc_valor.put("tamanhoColuna", 15);
		
		listaColunas.add(desc_perc_valor);
		
		DataMap desconto = new DataMap();
		desconto.put("nomeColuna", "DESCONTO");
		desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		// Size 14 is the precision limit validarTamanhoCampos enforces for desconto after rounding
		// it to 6 decimal places.
		desconto.put("tamanhoColuna", 14);
		
		listaColunas.add(desconto);
		
		/** Coluna definida para DT_INI */
		DataMap dt_ini = new DataMap();
		dt_ini.put("nomeColuna", "DT_INI");
		dt_ini.put("tipoColuna", "T_DATA");
		dt_ini.put("tamanhoColuna", 23);
		
		listaColunas.add(dt_ini);
		
		/** Coluna definida para DT_FIM */
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		
		listaColunas.add(dt_fim);
		
		DataMap quantidade = new DataMap();
		quantidade.put("nomeColuna", "QUANTIDADE");
		quantidade.put("tipoColuna", "T_NUMERO");
		quantidade.put("tamanhoColuna", 10);
		
		listaColunas.add(quantidade);
	
		
		return listaColunas;
		
	}

	/**
	 * Maps an error key to display text: a message-table entry wins, otherwise a built-in
	 * Portuguese fallback is used, and unknown keys come back unchanged; a null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave){
	
		// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.id_lote_voucher.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.id_lote_voucher.nao.informado")){
			// MensagemLyceum.get giving back the key itself is treated as "no entry", so only then
			// the hard-coded sentence below is returned; the same pattern repeats for every key in
			// this method.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_lote_voucher não informado.";
			}
		}
		
		//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.id_lote_voucher.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.id_lote_voucher.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_lote_voucher não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.voucher.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.voucher.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo voucher não informado.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.voucher.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.voucher.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo voucher não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.descricao.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.descricao.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo descricao não informado.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.descricao.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.desc_perc_valor.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.desc_perc_valor.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo desc_perc_valor não informado.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.desc_perc_valor.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.desc_perc_valor.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desc_perc_valor não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.desconto.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.desconto.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo desconto não informado.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.desconto.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.desconto.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desconto não permitido.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.precisao.campo.desconto.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.precisao.campo.desconto.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				// No precision check in this class raises this key; validarTamanhoCampos reports
				// desconto overflow with the tamanho key instead.
				return "Precisão do campo desconto não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.dt_ini.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.dt_ini.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_ini não informado.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.campo.quantidade.nao.informado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.campo.quantidade.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo quantidade não informado.";
			}
		}
		
	//	tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.tamanho.campo.quantidade.nao.permitido
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.tamanho.campo.quantidade.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo quantidade não permitido.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.lotevoucher.nao.cadastrado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.lotevoucher.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LoteVoucher não cadastrado.";
			}
		}
		
	// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.lotevoucher.ja.cadastrado
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.lotevoucher.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LoteVoucher já cadastrado.";
			}
		}
		
		// Raised by validarUniqueKeyUqLyVoucherVoucher when another row already holds the same
		// VOUCHER value.
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.lotevoucher.uqlyvouchervoucher.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: VOUCHER";
			}
		}
		
		// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.remocao.nao.permitida.existe.lotevoucher.associado.a.vouchercurso
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.remocao.nao.permitida.existe.lotevoucher.associado.a.vouchercurso")){
			// The validarReference methods do not pass this key literally; they build it from the
			// operation text, so its spelling must match what they produce.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe LoteVoucher associado a VoucherCurso.";
			}
		}
		
		// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.alteracao.nao.permitida.existe.lotevoucher.associado.a.vouchercurso
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.alteracao.nao.permitida.existe.lotevoucher.associado.a.vouchercurso")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe LoteVoucher associado a VoucherCurso.";
			}
		}
		
		// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.remocao.nao.permitida.existe.lotevoucher.associado.a.voucher
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.remocao.nao.permitida.existe.lotevoucher.associado.a.voucher")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe LoteVoucher associado a Voucher.";
			}
		}
		
		// tratando mensagem de erro -- lyceum.ly_lote_voucher.cadastro.alteracao.nao.permitida.existe.lotevoucher.associado.a.voucher
		if (chave.equals("lyceum.ly_lote_voucher.cadastro.alteracao.nao.permitida.existe.lotevoucher.associado.a.voucher")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe LoteVoucher associado a Voucher.";
			}
		}
		
		
		
		// Unrecognized keys become the message itself, so a misspelled key still yields a
		// readable, if raw, exception text.
		return chave;
	}
	
	/**
	 * Rejects the entity on the first required column that Validacoes.ehNullOuVazio flags, so at
	 * most one message is reported per call, in column order.
	 */
	protected void validarNull(Ly_lote_voucher entidade, boolean validaIdentity) 
	{
		
		/** Validando id_lote_voucher */
		if (Validacoes.ehNullOuVazio(entidade.getId_lote_voucher()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.id_lote_voucher.nao.informado"));
		}

		/** Validando voucher */
		if (Validacoes.ehNullOuVazio(entidade.getVoucher())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.voucher.nao.informado"));
		}

		/** Validando descricao */
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.descricao.nao.informado"));
		}

		/** Validando desc_perc_valor */
		if (Validacoes.ehNullOuVazio(entidade.getDesc_perc_valor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.desc_perc_valor.nao.informado"));
		}

		/** Validando desconto */
		if (Validacoes.ehNullOuVazio(entidade.getDesconto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.desconto.nao.informado"));
		}
		
		/** Validando dt_ini */
		if (Validacoes.ehNullOuVazio(entidade.getDt_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.dt_ini.nao.informado"));
		}
		
		/** Validando quantidade */
		if (Validacoes.ehNullOuVazio(entidade.getQuantidade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.campo.quantidade.nao.informado"));
		}
		
	}
	
	/**
	 * Enforces maximum lengths matching getDefinicaoColunas; null values are skipped here because
	 * validarNull covers presence.
	 */
	protected void validarTamanhoCampos(Ly_lote_voucher entidade) {
		
		/**	Validando tamanho de id_lote_voucher */
		if (entidade.getId_lote_voucher() != null && entidade.getId_lote_voucher().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.id_lote_voucher.nao.permitido"));
		}

		/**	Validando tamanho de voucher */
		if (entidade.getVoucher() != null && entidade.getVoucher().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.voucher.nao.permitido"));
		}

		/**	Validando tamanho de descricao */
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		/**	Validando tamanho de desc_perc_valor */
		if (entidade.getDesc_perc_valor() != null && entidade.getDesc_perc_valor().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
		}

		/**	Validando tamanho de desconto */
		BigDecimal number = entidade.getDesconto();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// Rounding first means excess decimals do not count, e.g. 0.1234567 becomes 0.123457
			// with precision 6; stripping zeros then ignores padding, so 2.500000 counts as 2.5.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			
			// Example: 12345678.123456 has precision 14 and passes, while 123456789.123456 has
			// precision 15 and throws.
			if (number != null && number.precision() > 14) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}
			
		// Validando tamanho de quantidade
		if (entidade.getQuantidade() != null && entidade.getQuantidade().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.tamanho.campo.quantidade.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to check by operation: insertion checks only the new row, removal only
	 * the old one, and alteration both; any other operation passes unchecked.
	 */
	@Override
	protected void validarCampos(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO)
	    {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
	    }
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
	    }
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new values are checked before the old ones, so when both are invalid the
			// reported message concerns the new row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	
	/**
	 * Confirms through the repository that the row being removed or altered exists; insertion is
	 * not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// A null key on removal counts as not registered, so a removal without a key always
			// fails.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_lote_voucher.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.lotevoucher.nao.cadastrado"));
			}
		} 
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration a null new key skips the existence query and passes, unlike removal.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_lote_voucher.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.lotevoucher.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Keeps VOUCHER unique for insertion and alteration; removal is never checked.
	 */
	protected void validarUniqueKeyUqLyVoucherVoucher(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// An alteration that leaves the voucher unchanged skips the query, otherwise the row
			// would clash with itself; the comparison ignores case, so changing "abc" to "ABC"
			// also skips it, and both null is treated as unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getVoucher() == null && entidadeNova.getVoucher() == null) ||
					(entidadeVelha.getVoucher() != null && entidadeVelha.getVoucher().equalsIgnoreCase(entidadeNova.getVoucher()))))
			{
				return;
			}
			
			// The named parameter is bound through the params map rather than concatenated into
			// the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_LOTE_VOUCHER WHERE  VOUCHER = :voucher ";
			
		    Map<String, Object> params = new HashMap<String, Object>();
		    
			params.put("voucher", entidadeNova.getVoucher());
			
			// Any matching row at all means a conflict, since the query only selects a constant.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_lote_voucher.cadastro.lotevoucher.uqlyvouchervoucher.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Single delegation point, so additional unique constraints would be chained in this method.
	 */
	@Override
	protected void validarUniqueKey(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
		validarUniqueKeyUqLyVoucherVoucher(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal of a lot still referenced by LY_VOUCHER_CURSO rows through ID_LOTE_VOUCHER;
	 * other operations pass.
	 */
	protected void validarReferenceFkLyVoucherCursoLyVoucher(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
    	if (operacao == OperacaoDAO.REMOCAO)
    	{
    		String query = " SELECT DISTINCT 1 FROM LY_VOUCHER_CURSO WHERE  LY_VOUCHER_CURSO.ID_LOTE_VOUCHER = :id_lote_voucher ";
	        
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("id_lote_voucher", entidadeVelha.getId_lote_voucher());
	        
			if (getRepositorio().existeRegistroSql(query.toString(), params))
	        {
	            // The key is built from the lowercased operation text, which must equal the
	            // remocao segment of a key in getErrorMessage, otherwise the raw key becomes the
	            // message.
	            throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lote_voucher.cadastro.")
	            						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lotevoucher.associado.a.vouchercurso").toString()));
	        }
    	}
	}
	
	/**
	 * Same check as the previous method, against LY_VOUCHER rows that reference the lot.
	 */
	protected void validarReferenceFkVoucher(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) 
	{
    	if (operacao == OperacaoDAO.REMOCAO)
    	{
    		String query = " SELECT DISTINCT 1 FROM LY_VOUCHER WHERE  LY_VOUCHER.ID_LOTE_VOUCHER = :id_lote_voucher ";
	        
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("id_lote_voucher", entidadeVelha.getId_lote_voucher());
	        
			if (getRepositorio().existeRegistroSql(query.toString(), params))
	        {
	            throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lote_voucher.cadastro.")
	            						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lotevoucher.associado.a.voucher").toString()));
	        }
    	}
	}


	/**
	 * The LY_VOUCHER_CURSO check runs first, so when both tables reference the lot, its message is
	 * the one thrown.
	 */
	@Override
	protected void validarReferencias(Ly_lote_voucher entidadeVelha, Ly_lote_voucher entidadeNova, OperacaoDAO operacao) {
		
		validarReferenceFkLyVoucherCursoLyVoucher(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkVoucher(entidadeVelha, entidadeNova, operacao);
		}
	
	
	
	
	/**
	 * Runs the a_APrI procedure for insertion when it exists, passes all columns in and out, and
	 * returns parameter 1 as the error text; null means no procedure ran.
	 */
	@Override
	protected String executePrI(Ly_lote_voucher entidade) 
	{
		if(!existeEP("a_APrI_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      // Only the statement is closed by try-with-resources; the connection from the repository
	      // is left open.
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
	      {
	         // Parameter 1 starts as null and is then registered as an output, so the procedure
	         // writes its error text there.
	         stmt.setString(1, null);
	         // Numeric columns are converted to BigDecimal and dates to Timestamp, each only when
	         // non-null, so missing values reach the procedure as SQL NULL.
	         stmt.setBigDecimal(2, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher()) : null);
	         stmt.setString(3, entidade.getVoucher());
	         stmt.setString(4, entidade.getDescricao());
	         stmt.setString(5, entidade.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidade.getDesconto());
	         stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
	         // Parameters 2 to 9 are also registered as outputs, letting the procedure change the
	         // values that will be stored.
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	         stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
	         stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
	         stmt.execute();
	         erro = stmt.getString(1);
	         // Every column is overwritten from the procedure's outputs; getLong returns 0 for SQL
	         // NULL, so a null id or quantidade comes back as 0.
	         entidade.setId_lote_voucher(stmt.getLong(2));
	         entidade.setVoucher(stmt.getString(3));
	         entidade.setDescricao(stmt.getString(4));
	         entidade.setDesc_perc_valor(stmt.getString(5));
	         entidade.setDesconto(stmt.getBigDecimal(6));
	         entidade.setDt_ini(stmt.getTimestamp(7));
	         entidade.setDt_fim(stmt.getTimestamp(8));
	         entidade.setQuantidade(stmt.getLong(9));
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  // Whatever the driver error code, the SQLException is rethrown as
	    	  // TechneApplicationException carrying the driver's message.
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
	/**
	 * Same call pattern as executePrI, but only parameter 1 is read back, so the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoI(Ly_lote_voucher entidade) 
	{
		if(!existeEP("a_APoI_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
	      {
	         stmt.setString(1, null);
	         stmt.setBigDecimal(2, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher()) : null);
	         stmt.setString(3, entidade.getVoucher());
	         stmt.setString(4, entidade.getDescricao());
	         stmt.setString(5, entidade.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidade.getDesconto());
	         stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         stmt.execute();
	         erro = stmt.getString(1);
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
	/**
	 * Sends the old row in parameters 2 to 9 and the new row in 10 to 17, the reverse of this
	 * method's argument order.
	 */
	@Override
	protected String executePrU(Ly_lote_voucher entidadeNova, Ly_lote_voucher entidadeVelha) 
	{
		if(!existeEP("a_APrU_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	      {
	         stmt.setString(1, null);
	         // The old values are input only; none of parameters 2 to 9 is registered as an output
	         // here.
	         stmt.setBigDecimal(2, entidadeVelha.getId_lote_voucher() != null ? new BigDecimal(entidadeVelha.getId_lote_voucher()) : null);
	         stmt.setString(3, entidadeVelha.getVoucher());
	         stmt.setString(4, entidadeVelha.getDescricao());
	         stmt.setString(5, entidadeVelha.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidadeVelha.getDesconto());
	         stmt.setTimestamp(7, entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
	         stmt.setBigDecimal(10, entidadeNova.getId_lote_voucher() != null ? new BigDecimal(entidadeNova.getId_lote_voucher()) : null);
	         stmt.setString(11, entidadeNova.getVoucher());
	         stmt.setString(12, entidadeNova.getDescricao());
	         stmt.setString(13, entidadeNova.getDesc_perc_valor());
	         stmt.setBigDecimal(14, entidadeNova.getDesconto());
	         stmt.setTimestamp(15, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(16, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(17, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         // Only the new-row parameters 10 to 17 are outputs, so the procedure may adjust the
	         // values that will be written.
	         stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
	         stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
	         stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
	         stmt.execute();
	         erro = stmt.getString(1);
	         // entidadeNova takes the procedure's outputs, with getLong turning a null id or
	         // quantidade into 0, while entidadeVelha is not modified.
	         entidadeNova.setId_lote_voucher(stmt.getLong(10));
	         entidadeNova.setVoucher(stmt.getString(11));
	         entidadeNova.setDescricao(stmt.getString(12));
	         entidadeNova.setDesc_perc_valor(stmt.getString(13));
	         entidadeNova.setDesconto(stmt.getBigDecimal(14));
	         entidadeNova.setDt_ini(stmt.getTimestamp(15));
	         entidadeNova.setDt_fim(stmt.getTimestamp(16));
	         entidadeNova.setQuantidade(stmt.getLong(17));
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
	/**
	 * Same 17-parameter layout as executePrU, but only the error text in parameter 1 is read back
	 * and neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_lote_voucher entidadeNova, Ly_lote_voucher entidadeVelha) 
	{
		if(!existeEP("a_APoU_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	      {
	         stmt.setString(1, null);
	         stmt.setBigDecimal(2, entidadeVelha.getId_lote_voucher() != null ? new BigDecimal(entidadeVelha.getId_lote_voucher()) : null);
	         stmt.setString(3, entidadeVelha.getVoucher());
	         stmt.setString(4, entidadeVelha.getDescricao());
	         stmt.setString(5, entidadeVelha.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidadeVelha.getDesconto());
	         stmt.setTimestamp(7, entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
	         stmt.setBigDecimal(10, entidadeNova.getId_lote_voucher() != null ? new BigDecimal(entidadeNova.getId_lote_voucher()) : null);
	         stmt.setString(11, entidadeNova.getVoucher());
	         stmt.setString(12, entidadeNova.getDescricao());
	         stmt.setString(13, entidadeNova.getDesc_perc_valor());
	         stmt.setBigDecimal(14, entidadeNova.getDesconto());
	         stmt.setTimestamp(15, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(16, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(17, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         stmt.execute();
	         erro = stmt.getString(1);
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
	/**
	 * Deletion counterpart of executePrI, with the same nine in/out parameters and the same
	 * write-back of outputs into the entity.
	 */
	@Override
	protected String executePrD(Ly_lote_voucher entidade) 
	{
		if(!existeEP("a_APrD_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
	      {
	         stmt.setString(1, null);
	         stmt.setBigDecimal(2, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher()) : null);
	         stmt.setString(3, entidade.getVoucher());
	         stmt.setString(4, entidade.getDescricao());
	         stmt.setString(5, entidade.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidade.getDesconto());
	         stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	         stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	         stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
	         stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	         stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
	         stmt.execute();
	         erro = stmt.getString(1);
	         entidade.setId_lote_voucher(stmt.getLong(2));
	         entidade.setVoucher(stmt.getString(3));
	         entidade.setDescricao(stmt.getString(4));
	         entidade.setDesc_perc_valor(stmt.getString(5));
	         entidade.setDesconto(stmt.getBigDecimal(6));
	         entidade.setDt_ini(stmt.getTimestamp(7));
	         entidade.setDt_fim(stmt.getTimestamp(8));
	         entidade.setQuantidade(stmt.getLong(9));
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
	/**
	 * Deletion counterpart of executePoI, reading back only the error text from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_lote_voucher entidade) 
	{
		if(!existeEP("a_APoD_LY_LOTE_VOUCHER"))
		{
			return null;
		}
	      Connection conn = getRepositorio().getConnection();
	      String erro = "";
	      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LOTE_VOUCHER(?,?,?,?,?,?,?,?,?)}"))
	      {
	         stmt.setString(1, null);
	         stmt.setBigDecimal(2, entidade.getId_lote_voucher() != null ? new BigDecimal(entidade.getId_lote_voucher()) : null);
	         stmt.setString(3, entidade.getVoucher());
	         stmt.setString(4, entidade.getDescricao());
	         stmt.setString(5, entidade.getDesc_perc_valor());
	         stmt.setBigDecimal(6, entidade.getDesconto());
	         stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
	         stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
	         stmt.setBigDecimal(9, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
	         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	         stmt.execute();
	         erro = stmt.getString(1);
	         return erro;
	      }
	      catch (SQLException e)
	      {
	    	  if (e.getErrorCode() > 50000){
	    		  throw new TechneApplicationException(e.getMessage());
	    	  }
	    	throw new TechneApplicationException(e.getMessage());
	      }
	}
}
