/*
 * Holds the table-specific DAO logic for rows of LY_LAYOUT_CAMPOS_RPS: column metadata, message
 * lookup with built-in Portuguese fallbacks, validation, and calls to optional stored procedures.
 * The validators cover required fields, lengths, primary key existence, the parent row in
 * LY_LAYOUT_REGISTROS_RPS and child rows in LY_LAYOUT_ATRIBUTOS_RPS. Each validator reports a
 * failure by throwing LyceumException with text from getErrorMessage. The execute* overrides each
 * call a procedure named after the table only when existeEP reports it. Each returns the
 * procedure's first, error output parameter. executePrI, executePrU and executePrD also copy the
 * procedure's output values back into the entity they were given.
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
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;

/**
 * Abstract base that fixes the entity type to Ly_layout_campos_rps, so every
 * getRepositorio().existePK lookup below passes Ly_layout_campos_rps.class.
 */
public abstract class ServicoLayoutCamposRpsDAOBase extends ServicoDAO<Ly_layout_campos_rps> {
	
	/**
	 * Fixed table name. It matches the suffix of every stored procedure called in this class and,
	 * lower-cased, the middle part of every message key in getErrorMessage.
	 */
	public String getTabela() {
		return "LY_LAYOUT_CAMPOS_RPS";
	}

	/**
	 * Builds a new list on every call, one DataMap per column in a fixed order, each with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes agree with the limits in
	 * validarTamanhoCampos. For varchar columns they are character counts. For numeric columns
	 * they are compared with the length of the value's decimal text, so ORDEM with size 3 accepts
	 * 999 but not 1000.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap layout = new DataMap();
		layout.put("nomeColuna", "LAYOUT");
		layout.put("tipoColuna", "varchar");
		layout.put("tamanhoColuna", 20);
		listaColunas.add(layout);
		DataMap registro = new DataMap();
		registro.put("nomeColuna", "REGISTRO");
		registro.put("tipoColuna", "varchar");
		registro.put("tamanhoColuna", 15);
		listaColunas.add(registro);
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "numeric");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "varchar");
		tipo.put("tamanhoColuna", 15);
		listaColunas.add(tipo);
		DataMap campo = new DataMap();
		campo.put("nomeColuna", "CAMPO");
		campo.put("tipoColuna", "varchar");
		campo.put("tamanhoColuna", 50);
		listaColunas.add(campo);
		DataMap seq = new DataMap();
		seq.put("nomeColuna", "SEQ");
		seq.put("tipoColuna", "numeric");
		seq.put("tamanhoColuna", 3);
		listaColunas.add(seq);
		// POSICAO_INICIAL and TAMANHO allow 10 digits, more than an int holds (9999999999 exceeds
		// 2147483647). This is why the procedures bind them through longValue instead of
		// shortValue.
		DataMap posicao_inicial = new DataMap();
		posicao_inicial.put("nomeColuna", "POSICAO_INICIAL");
		posicao_inicial.put("tipoColuna", "numeric");
		posicao_inicial.put("tamanhoColuna", 10);
		listaColunas.add(posicao_inicial);
		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "numeric");
		tamanho.put("tamanhoColuna", 10);
		listaColunas.add(tamanho);
		DataMap edicao = new DataMap();
		edicao.put("nomeColuna", "EDICAO");
		edicao.put("tipoColuna", "varchar");
		edicao.put("tamanhoColuna", 20);
		listaColunas.add(edicao);
		DataMap valor_constante = new DataMap();
		valor_constante.put("nomeColuna", "VALOR_CONSTANTE");
		valor_constante.put("tipoColuna", "varchar");
		valor_constante.put("tamanhoColuna", 255);
		listaColunas.add(valor_constante);
		DataMap nivel = new DataMap();
		nivel.put("nomeColuna", "NIVEL");
		nivel.put("tipoColuna", "numeric");
		nivel.put("tamanhoColuna", 3);
		listaColunas.add(nivel);
		// TRANSACAO is a one-character varchar. validarNull requires it and validarTamanhoCampos
		// rejects anything longer than one character.
		DataMap transacao = new DataMap();
		transacao.put("nomeColuna", "TRANSACAO");
		transacao.put("tipoColuna", "varchar");
		transacao.put("tamanhoColuna", 1);
		listaColunas.add(transacao);
		DataMap atributo = new DataMap();
		atributo.put("nomeColuna", "ATRIBUTO");
		atributo.put("tipoColuna", "varchar");
		atributo.put("tamanhoColuna", 50);
		listaColunas.add(atributo);
		DataMap valor_atributo = new DataMap();
		valor_atributo.put("nomeColuna", "VALOR_ATRIBUTO");
		valor_atributo.put("tipoColuna", "varchar");
		valor_atributo.put("tamanhoColuna", 255);
		listaColunas.add(valor_atributo);
		// OBRIGATORIO is the only column with the type T_SIMNAO. Its length limit of 1 is enforced
		// in validarTamanhoCampos, and the procedures register its output as Types.CHAR rather
		// than VARCHAR.
		DataMap obrigatorio = new DataMap();
		obrigatorio.put("nomeColuna", "OBRIGATORIO");
		obrigatorio.put("tipoColuna", "T_SIMNAO");
		obrigatorio.put("tamanhoColuna", 1);
		listaColunas.add(obrigatorio);
	
		return listaColunas;
	}	
	
	/**
	 * Resolves a message key to display text. For a known key it asks MensagemLyceum first and
	 * uses that result only when it differs from the key. A result equal to the key is taken as
	 * "no entry", and the hard-coded Portuguese fallback is returned instead. A key matching no
	 * branch is returned unchanged, so a mistyped key shows up as the raw key string in the thrown
	 * exception.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.layout.nao.informado")) {
			// Example: if MensagemLyceum.get returns the key itself, the inequality test is false
			// and "Campo layout não informado." is returned. MensagemLyceum.get is called a second
			// time only when its first result differed from the key.
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo layout n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.layout.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo layout n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.registro.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo registro n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.registro.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo registro n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.ordem.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo ordem n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.ordem.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo ordem n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.tipo.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo tipo n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.tipo.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo tipo n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.campo.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo campo n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.campo.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo campo n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.seq.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo seq n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.seq.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo seq n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.posicao_inicial.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo posicao_inicial n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo tamanho n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.edicao.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo edicao n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.valor_constante.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo valor_constante n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.valor_constante.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo valor_constante n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.nivel.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo nivel n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.nivel.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo nivel n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.campo.transacao.nao.informado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Campo transacao n\u00e3o informado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.transacao.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo transacao n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.atributo.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo atributo n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.valor_atributo.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo valor_atributo n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.obrigatorio.nao.permitido")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Tamanho do campo obrigatorio n\u00e3o permitido.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.layoutcamposrps.nao.cadastrado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "LayoutCamposRps n\u00e3o cadastrado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.layoutcamposrps.ja.cadastrado")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "LayoutCamposRps j\u00e1 cadastrado.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.insercao.nao.permitida.nao.existe.layoutregistrosrps.associado.a.layoutcamposrps")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe LayoutRegistrosRps associado a LayoutCamposRps.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.alteracao.nao.permitida.nao.existe.layoutregistrosrps.associado.a.layoutcamposrps")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe LayoutRegistrosRps associado a LayoutCamposRps.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.remocao.nao.permitida.existe.layoutcamposrps.associado.a.layoutatributosrps")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Remo\u00e7\u00e3o n\u00e3o permitida: existe LayoutCamposRps associado a LayoutAtributosRps.";
		} else if (chave.equals("lyceum.ly_layout_campos_rps.cadastro.alteracao.nao.permitida.existe.layoutcamposrps.associado.a.layoutatributosrps")) {
			return (!chave.equals(MensagemLyceum.get(chave))) ? MensagemLyceum.get(chave) : "Altera\u00e7\u00e3o n\u00e3o permitida: existe LayoutCamposRps associado a LayoutAtributosRps.";
		}
		return chave;
	}

	
    /**
     * Checks the required fields one at a time with Validacoes.ehNullOuVazio, in the order layout,
     * registro, ordem, tipo, campo, seq, valor_constante, nivel, transacao. The first field it
     * flags throws, so only one missing field is reported per call. validaIdentity is accepted but
     * does not change which fields are checked.
     */
    protected void validarNull(Ly_layout_campos_rps entidade, boolean validaIdentity) {
			if(Validacoes.ehNullOuVazio(entidade.getLayout()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.layout.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getRegistro()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.registro.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.ordem.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.tipo.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getCampo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.campo.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getSeq()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.seq.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getValor_constante()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.valor_constante.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getNivel()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.nivel.nao.informado"));
			
				if(Validacoes.ehNullOuVazio(entidade.getTransacao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.campo.transacao.nao.informado"));

	}

	/**
	 * Rejects values longer than the column sizes from getDefinicaoColunas. Every check skips null
	 * values, so a null field always passes here and is left to validarNull. Strings are measured
	 * by length(). Numbers are measured by the length of their toString text, and the checks run
	 * in column order, stopping at the first failure.
	 */
	protected void validarTamanhoCampos(Ly_layout_campos_rps entidade) {
		if (entidade.getLayout() != null && entidade.getLayout().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.layout.nao.permitido"));
			if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.registro.nao.permitido"));
			// Example: ordem 999 gives "999", length 3, and passes. Ordem 1000 gives "1000",
			// length 4, and throws. A minus sign counts as a character, so -99 passes and -100
			// fails.
			if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.ordem.nao.permitido"));
			if (entidade.getTipo() != null && entidade.getTipo().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.tipo.nao.permitido"));
			if (entidade.getCampo() != null && entidade.getCampo().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.campo.nao.permitido"));
			if (entidade.getSeq() != null && entidade.getSeq().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.seq.nao.permitido"));
			// Ten characters of decimal text, so 9999999999 is the largest accepted value.
			if (entidade.getPosicao_inicial() != null && entidade.getPosicao_inicial().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.posicao_inicial.nao.permitido"));
			if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.tamanho.nao.permitido"));
			if (entidade.getEdicao() != null && entidade.getEdicao().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.edicao.nao.permitido"));
			if (entidade.getValor_constante() != null && entidade.getValor_constante().length() > 255)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.valor_constante.nao.permitido"));
			if (entidade.getNivel() != null && entidade.getNivel().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.nivel.nao.permitido"));
			if (entidade.getTransacao() != null && entidade.getTransacao().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.transacao.nao.permitido"));
			if (entidade.getAtributo() != null && entidade.getAtributo().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.atributo.nao.permitido"));
			if (entidade.getValor_atributo() != null && entidade.getValor_atributo().length() > 255)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.valor_atributo.nao.permitido"));
			// OBRIGATORIO is limited to a single character, as its column size of 1 requires.
			if (entidade.getObrigatorio() != null && entidade.getObrigatorio().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
			
	}
	
	/**
	 * Chooses which entity to validate from the operation. INSERCAO checks only the new entity,
	 * REMOCAO only the old one, and ALTERACAO checks the new one first and then the old one. Any
	 * other OperacaoDAO value passes without checks. The entity checked must be non-null, since
	 * its getters are called directly.
	 */
	protected void validarCampos(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On ALTERACAO the new entity is validated before the old one, so when both are
			// invalid, the message describes the new entity.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}
	
	/**
	 * Checks key existence through getRepositorio().existePK. REMOCAO requires the old entity's
	 * key to be non-null and present. ALTERACAO requires the new key to be present only when it is
	 * non-null. INSERCAO rejects a non-null new key that is already present. A null key on
	 * INSERCAO or ALTERACAO passes this check.
	 */
	protected void validarPrimaryKey(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_campos_rps.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.layoutcamposrps.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null PK on the new entity skips the lookup entirely, so it does not raise "não
			// cadastrado" here.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_campos_rps.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.layoutcamposrps.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_campos_rps.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos_rps.cadastro.layoutcamposrps.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Makes sure the parent row in LY_LAYOUT_REGISTROS_RPS exists for the new entity's (layout,
	 * tipo, ordem, registro) on INSERCAO and ALTERACAO. REMOCAO is not checked here, and
	 * entidadeNova must be non-null for the two checked operations.
	 */
	protected void validarForeignKeyFkLyLaycamrpsLyLayregrps(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// When any of the four key parts is null, the parent lookup is skipped and the check
			// passes silently. validarNull is what rejects those nulls when it runs.
			if (entidadeNova.getLayout() == null || entidadeNova.getTipo() == null || entidadeNova.getOrdem() == null || entidadeNova.getRegistro() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On update the parent lookup is skipped only when all four of layout, tipo, ordem
				// and registro equal entidadeVelha; if even one of them changed, the
				// parent row is checked again. entidadeVelha must be non-null here, since its
				// getters are called directly.
				if (entidadeNova.getLayout().equals(entidadeVelha.getLayout()) && entidadeNova.getTipo().equals(entidadeVelha.getTipo()) && entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()) && entidadeNova.getRegistro().equals(entidadeVelha.getRegistro())) {
					return;
				}
			}
		// The query only tests for existence. DISTINCT 1 returns at most one row, and the values
		// are bound as named parameters rather than concatenated into the SQL text.
		StringBuilder query = new StringBuilder();
		
		query.append(" SELECT DISTINCT 1 FROM LY_LAYOUT_REGISTROS_RPS");
		query.append(" WHERE ");
		query.append(" LY_LAYOUT_REGISTROS_RPS.LAYOUT = :layout ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_REGISTROS_RPS.TIPO = :tipo ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_REGISTROS_RPS.ORDEM = :ordem ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_REGISTROS_RPS.REGISTRO = :registro ");
		
		// Parameter names must match the :layout, :tipo, :ordem and :registro placeholders above
		// exactly. The values come from entidadeNova, because the new values are the ones that
		// must point at an existing parent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("layout", entidadeNova.getLayout());
		params.put("tipo", entidadeNova.getTipo());
		params.put("ordem", entidadeNova.getOrdem());
		params.put("registro", entidadeNova.getRegistro());
		if (!getRepositorio().existeRegistroSql(query.toString(), params)){
			// Example: on INSERCAO the key becomes
			// lyceum.ly_layout_campos_rps.cadastro.insercao.nao.permitida.nao.existe.layoutregistrosrps.associado.a.layoutcamposrps,
			// which matches a branch in getErrorMessage, provided operacao.toString() yields the
			// constant name.
			throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_layout_campos_rps.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.layoutregistrosrps.associado.a.layoutcamposrps").toString()));
		}					
		
		}
	}
	
	/**
	 * Single delegation point, so any further foreign-key check on this table would be called from
	 * here.
	 */
	protected void validarForeignKey(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyLaycamrpsLyLayregrps(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while child rows in LY_LAYOUT_ATRIBUTOS_RPS still refer to this row. INSERCAO
	 * and ALTERACAO do nothing here, and entidadeVelha must be non-null on REMOCAO.
	 */
	protected void validarReferenceFkCamposAtributosRps(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
		// The child row is matched on seven columns: seq, layout, registro, tipo, ordem, campo and
		// nivel. A child differing in any one of them does not block the removal.
		StringBuilder query = new StringBuilder();
		
		query.append(" SELECT DISTINCT 1 FROM LY_LAYOUT_ATRIBUTOS_RPS");
		query.append(" WHERE ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.SEQ = :seq ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.LAYOUT = :layout ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.REGISTRO = :registro ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.TIPO = :tipo ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.ORDEM = :ordem ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.CAMPO = :campo ");
		query.append(" AND ");
		query.append(" LY_LAYOUT_ATRIBUTOS_RPS.NIVEL = :nivel ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// The values come from entidadeVelha, because on REMOCAO that is the row being deleted.
		params.put("seq", entidadeVelha.getSeq());
		params.put("layout", entidadeVelha.getLayout());
		params.put("registro", entidadeVelha.getRegistro());
		params.put("tipo", entidadeVelha.getTipo());
		params.put("ordem", entidadeVelha.getOrdem());
		params.put("campo", entidadeVelha.getCampo());
		params.put("nivel", entidadeVelha.getNivel());
		// Here finding a row is the failure, the opposite of the parent check. On REMOCAO the
		// built key is
		// lyceum.ly_layout_campos_rps.cadastro.remocao.nao.permitida.existe.layoutcamposrps.associado.a.layoutatributosrps.
		if (getRepositorio().existeRegistroSql( query.toString(), params)){
			throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_layout_campos_rps.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.layoutcamposrps.associado.a.layoutatributosrps").toString()));	
		}					
					
		}
	}
	
	
	/**
	 * Single delegation point for the checks on rows that refer to this table.
	 */
	protected void validarReferencias(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkCamposAtributosRps(entidadeVelha, entidadeNova, operacao);
	}

    /**
     * Calls a_APrI_LY_LAYOUT_CAMPOS_RPS with the entity's sixteen values as in/out parameters,
     * then overwrites every field of entidade with what the procedure returned. Callers therefore
     * see any value the procedure changed, and also the 0 that getShort yields for a NULL short
     * column. The return value is the procedure's error text from parameter 1.
     */
    @Override
	protected String executePrI(Ly_layout_campos_rps entidade) {
		// When existeEP reports the procedure absent, nothing is called, the entity is left
		// untouched and null is returned.
		if (!existeEP("a_APrI_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		// The try-with-resources below closes only the statement. The connection obtained here is
		// left open for the repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the error text out of the procedure. It is sent in as SQL NULL
			// and registered as VARCHAR output further down.
			stmt.setString(1,null);
					stmt.setString(2,entidade.getLayout());
					stmt.setString(3,entidade.getRegistro());
					// Short-valued fields (ordem, seq, nivel) are bound as NUMERIC through
					// BigDecimal. A null field is sent as SQL NULL instead of failing on
					// shortValue().
					stmt.setBigDecimal(4,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
					stmt.setString(5,entidade.getTipo());
					stmt.setString(6,entidade.getCampo());
					stmt.setBigDecimal(7,entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
					// posicao_inicial and tamanho go through longValue(), so ten-digit values such
					// as 9999999999 reach the procedure intact.
					stmt.setBigDecimal(8,entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
					stmt.setString(10,entidade.getEdicao());
					stmt.setString(11,entidade.getValor_constante());
					stmt.setBigDecimal(12,entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
					stmt.setString(13,entidade.getTransacao());
					stmt.setString(14,entidade.getAtributo());
					stmt.setString(15,entidade.getValor_atributo());
					stmt.setString(16,entidade.getObrigatorio());
			// Parameters 1 through 16 are all registered as outputs, with SQL types matching
			// getDefinicaoColunas: VARCHAR for text, NUMERIC for numbers, and CHAR for obrigatorio
			// in parameter 16.
			stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.NUMERIC);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.VARCHAR);
					stmt.registerOutParameter(7, Types.NUMERIC);
					stmt.registerOutParameter(8, Types.NUMERIC);
					stmt.registerOutParameter(9, Types.NUMERIC);
					stmt.registerOutParameter(10, Types.VARCHAR);
					stmt.registerOutParameter(11, Types.VARCHAR);
					stmt.registerOutParameter(12, Types.NUMERIC);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.registerOutParameter(14, Types.VARCHAR);
					stmt.registerOutParameter(15, Types.VARCHAR);
					stmt.registerOutParameter(16, Types.CHAR);
			stmt.execute();
			// The error text is read before the fields are copied back and returned unchanged.
			// Interpreting it, whether null, empty or a message, is left to the caller.
			erro = stmt.getString(1);
		    entidade.setLayout(stmt.getString(2));
					entidade.setRegistro(stmt.getString(3));
					// JDBC getShort and getLong return 0 for a SQL NULL key column. posicao_inicial
					// and tamanho are checked with getObject first and keep null.
					entidade.setOrdem(stmt.getShort(4));
					entidade.setTipo(stmt.getString(5));
					entidade.setCampo(stmt.getString(6));
					entidade.setSeq(stmt.getShort(7));
					entidade.setPosicao_inicial(stmt.getObject(8) == null ? null : stmt.getLong(8));
					entidade.setTamanho(stmt.getObject(9) == null ? null : stmt.getLong(9));
					entidade.setEdicao(stmt.getString(10));
					entidade.setValor_constante(stmt.getString(11));
					entidade.setNivel(stmt.getShort(12));
					entidade.setTransacao(stmt.getString(13));
					entidade.setAtributo(stmt.getString(14));
					entidade.setValor_atributo(stmt.getString(15));
					entidade.setObrigatorio(stmt.getString(16));
			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException with the driver's
			// message, whatever its error code, so callers never see SQLException from these
			// hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoI_LY_LAYOUT_CAMPOS_RPS with the same sixteen values as executePrI. Only parameter
	 * 1 is registered as output, so the entity is never modified here. The method returns null
	 * when the procedure is absent, otherwise the procedure's error text.
	 */
	@Override
	protected String executePoI(Ly_layout_campos_rps entidade) {
		if (!existeEP("a_APoI_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
					stmt.setString(2,entidade.getLayout());
					stmt.setString(3,entidade.getRegistro());
					stmt.setBigDecimal(4,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
					stmt.setString(5,entidade.getTipo());
					stmt.setString(6,entidade.getCampo());
					stmt.setBigDecimal(7,entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
					stmt.setBigDecimal(8,entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
					stmt.setString(10,entidade.getEdicao());
					stmt.setString(11,entidade.getValor_constante());
					stmt.setBigDecimal(12,entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
					stmt.setString(13,entidade.getTransacao());
					stmt.setString(14,entidade.getAtributo());
					stmt.setString(15,entidade.getValor_atributo());
					stmt.setString(16,entidade.getObrigatorio());
			// Parameters 2 to 16 are input only for this procedure, unlike executePrI, so nothing
			// besides the error text is read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APrU_LY_LAYOUT_CAMPOS_RPS with 31 parameters: the error text, then the old row and
	 * then the new row. The Java arguments arrive as (nova, velha), but the procedure receives the
	 * old values first. Only the new values are in/out and copied back into entidadeNova. The
	 * method returns null when the procedure is absent.
	 */
	@Override
	protected String executePrU(Ly_layout_campos_rps entidadeNova, Ly_layout_campos_rps entidadeVelha) {
		if (!existeEP("a_APrU_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 is the error output, as in executePrI. Positions 2 to 16 hold
			// entidadeVelha and 17 to 31 hold entidadeNova, in the same column order.
			stmt.setString(1,null);
					// The old values in positions 2 to 16 are never registered as outputs, so the
					// procedure cannot alter entidadeVelha through them.
					stmt.setString(2,entidadeVelha.getLayout());
					stmt.setString(3,entidadeVelha.getRegistro());
					stmt.setBigDecimal(4,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
					stmt.setString(5,entidadeVelha.getTipo());
					stmt.setString(6,entidadeVelha.getCampo());
					stmt.setBigDecimal(7,entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()) : null);
					stmt.setBigDecimal(8,entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null);
					stmt.setString(10,entidadeVelha.getEdicao());
					stmt.setString(11,entidadeVelha.getValor_constante());
					stmt.setBigDecimal(12,entidadeVelha.getNivel() != null ? new BigDecimal(entidadeVelha.getNivel().shortValue()) : null);
					stmt.setString(13,entidadeVelha.getTransacao());
					stmt.setString(14,entidadeVelha.getAtributo());
					stmt.setString(15,entidadeVelha.getValor_atributo());
					stmt.setString(16,entidadeVelha.getObrigatorio());
					// The new values start at 17, so position n of the old row corresponds to n +
					// 15 of the new row. For example, ordem is 4 for the old row and 19 for the
					// new one.
					stmt.setString(17,entidadeNova.getLayout());
					stmt.setString(18,entidadeNova.getRegistro());
					stmt.setBigDecimal(19,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
					stmt.setString(20,entidadeNova.getTipo());
					stmt.setString(21,entidadeNova.getCampo());
					stmt.setBigDecimal(22,entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()) : null);
					stmt.setBigDecimal(23,entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(24,entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null);
					stmt.setString(25,entidadeNova.getEdicao());
					stmt.setString(26,entidadeNova.getValor_constante());
					stmt.setBigDecimal(27,entidadeNova.getNivel() != null ? new BigDecimal(entidadeNova.getNivel().shortValue()) : null);
					stmt.setString(28,entidadeNova.getTransacao());
					stmt.setString(29,entidadeNova.getAtributo());
					stmt.setString(30,entidadeNova.getValor_atributo());
					stmt.setString(31,entidadeNova.getObrigatorio());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Outputs are registered only for the error slot and for positions 17 to 31. Reading
			// any of positions 2 to 16 back would fail, because they are not output parameters.
			stmt.registerOutParameter(17, Types.VARCHAR);
					stmt.registerOutParameter(18, Types.VARCHAR);
					stmt.registerOutParameter(19, Types.NUMERIC);
					stmt.registerOutParameter(20, Types.VARCHAR);
					stmt.registerOutParameter(21, Types.VARCHAR);
					stmt.registerOutParameter(22, Types.NUMERIC);
					stmt.registerOutParameter(23, Types.NUMERIC);
					stmt.registerOutParameter(24, Types.NUMERIC);
					stmt.registerOutParameter(25, Types.VARCHAR);
					stmt.registerOutParameter(26, Types.VARCHAR);
					stmt.registerOutParameter(27, Types.NUMERIC);
					stmt.registerOutParameter(28, Types.VARCHAR);
					stmt.registerOutParameter(29, Types.VARCHAR);
					stmt.registerOutParameter(30, Types.VARCHAR);
					stmt.registerOutParameter(31, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Every field of entidadeNova is replaced from positions 17 to 31. Null handling is
			// the same as in executePrI: getObject guards posicao_inicial and tamanho, while the
			// short columns use getShort directly.
			entidadeNova.setLayout(stmt.getString(17));
					entidadeNova.setRegistro(stmt.getString(18));
					entidadeNova.setOrdem(stmt.getShort(19));
					entidadeNova.setTipo(stmt.getString(20));
					entidadeNova.setCampo(stmt.getString(21));
					entidadeNova.setSeq(stmt.getShort(22));
					entidadeNova.setPosicao_inicial(stmt.getObject(23) == null ? null : stmt.getLong(23));
					entidadeNova.setTamanho(stmt.getObject(24) == null ? null : stmt.getLong(24));
					entidadeNova.setEdicao(stmt.getString(25));
					entidadeNova.setValor_constante(stmt.getString(26));
					entidadeNova.setNivel(stmt.getShort(27));
					entidadeNova.setTransacao(stmt.getString(28));
					entidadeNova.setAtributo(stmt.getString(29));
					entidadeNova.setValor_atributo(stmt.getString(30));
					entidadeNova.setObrigatorio(stmt.getString(31));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoU_LY_LAYOUT_CAMPOS_RPS with the same 31-parameter layout as executePrU, old row
	 * at 2 to 16 and new row at 17 to 31. Only the error text in parameter 1 is read back, so
	 * neither entity is modified. The method returns null when the procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_layout_campos_rps entidadeNova, Ly_layout_campos_rps entidadeVelha) {
		if (!existeEP("a_APoU_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
					stmt.setString(2,entidadeVelha.getLayout());
					stmt.setString(3,entidadeVelha.getRegistro());
					stmt.setBigDecimal(4,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
					stmt.setString(5,entidadeVelha.getTipo());
					stmt.setString(6,entidadeVelha.getCampo());
					stmt.setBigDecimal(7,entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()) : null);
					stmt.setBigDecimal(8,entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null);
					stmt.setString(10,entidadeVelha.getEdicao());
					stmt.setString(11,entidadeVelha.getValor_constante());
					stmt.setBigDecimal(12,entidadeVelha.getNivel() != null ? new BigDecimal(entidadeVelha.getNivel().shortValue()) : null);
					stmt.setString(13,entidadeVelha.getTransacao());
					stmt.setString(14,entidadeVelha.getAtributo());
					stmt.setString(15,entidadeVelha.getValor_atributo());
					stmt.setString(16,entidadeVelha.getObrigatorio());
					stmt.setString(17,entidadeNova.getLayout());
					stmt.setString(18,entidadeNova.getRegistro());
					stmt.setBigDecimal(19,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
					stmt.setString(20,entidadeNova.getTipo());
					stmt.setString(21,entidadeNova.getCampo());
					stmt.setBigDecimal(22,entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()) : null);
					stmt.setBigDecimal(23,entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(24,entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null);
					stmt.setString(25,entidadeNova.getEdicao());
					stmt.setString(26,entidadeNova.getValor_constante());
					stmt.setBigDecimal(27,entidadeNova.getNivel() != null ? new BigDecimal(entidadeNova.getNivel().shortValue()) : null);
					stmt.setString(28,entidadeNova.getTransacao());
					stmt.setString(29,entidadeNova.getAtributo());
					stmt.setString(30,entidadeNova.getValor_atributo());
					stmt.setString(31,entidadeNova.getObrigatorio());
			// Only parameter 1 is registered as output, so all 31 values are input only for this
			// procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APrD_LY_LAYOUT_CAMPOS_RPS with the row's sixteen values as in/out parameters, as
	 * executePrI does. It returns the procedure's error text, or null without calling anything
	 * when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePrD(Ly_layout_campos_rps entidade) {
		if (!existeEP("a_APrD_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
					stmt.setString(2,entidade.getLayout());
					stmt.setString(3,entidade.getRegistro());
					stmt.setBigDecimal(4,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
					stmt.setString(5,entidade.getTipo());
					stmt.setString(6,entidade.getCampo());
					stmt.setBigDecimal(7,entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
					stmt.setBigDecimal(8,entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
					stmt.setString(10,entidade.getEdicao());
					stmt.setString(11,entidade.getValor_constante());
					stmt.setBigDecimal(12,entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
					stmt.setString(13,entidade.getTransacao());
					stmt.setString(14,entidade.getAtributo());
					stmt.setString(15,entidade.getValor_atributo());
					stmt.setString(16,entidade.getObrigatorio());
			// As in executePrI, parameters 1 through 16 are all registered as outputs, so each
			// value can be read back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.NUMERIC);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.VARCHAR);
					stmt.registerOutParameter(7, Types.NUMERIC);
					stmt.registerOutParameter(8, Types.NUMERIC);
					stmt.registerOutParameter(9, Types.NUMERIC);
					stmt.registerOutParameter(10, Types.VARCHAR);
					stmt.registerOutParameter(11, Types.VARCHAR);
					stmt.registerOutParameter(12, Types.NUMERIC);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.registerOutParameter(14, Types.VARCHAR);
					stmt.registerOutParameter(15, Types.VARCHAR);
					stmt.registerOutParameter(16, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
		    // As in the pre-insert hook, every column returned by the procedure overwrites the
		    // matching field of entidade, with the same NULL handling on numeric columns.
		    entidade.setLayout(stmt.getString(2));
					entidade.setRegistro(stmt.getString(3));
					entidade.setOrdem(stmt.getShort(4));
					entidade.setTipo(stmt.getString(5));
					entidade.setCampo(stmt.getString(6));
					entidade.setSeq(stmt.getShort(7));
					entidade.setPosicao_inicial(stmt.getObject(8) == null ? null : stmt.getLong(8));
					entidade.setTamanho(stmt.getObject(9) == null ? null : stmt.getLong(9));
					entidade.setEdicao(stmt.getString(10));
					entidade.setValor_constante(stmt.getString(11));
					entidade.setNivel(stmt.getShort(12));
					entidade.setTransacao(stmt.getString(13));
					entidade.setAtributo(stmt.getString(14));
					entidade.setValor_atributo(stmt.getString(15));
					entidade.setObrigatorio(stmt.getString(16));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APoD_LY_LAYOUT_CAMPOS_RPS with the row's sixteen values. Only the error text from
	 * parameter 1 is read back, so entidade is never changed. The method returns null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_layout_campos_rps entidade) {
		if (!existeEP("a_APoD_LY_LAYOUT_CAMPOS_RPS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_CAMPOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
					stmt.setString(2,entidade.getLayout());
					stmt.setString(3,entidade.getRegistro());
					stmt.setBigDecimal(4,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
					stmt.setString(5,entidade.getTipo());
					stmt.setString(6,entidade.getCampo());
					stmt.setBigDecimal(7,entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
					stmt.setBigDecimal(8,entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().longValue()) : null);
					stmt.setBigDecimal(9,entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
					stmt.setString(10,entidade.getEdicao());
					stmt.setString(11,entidade.getValor_constante());
					stmt.setBigDecimal(12,entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
					stmt.setString(13,entidade.getTransacao());
					stmt.setString(14,entidade.getAtributo());
					stmt.setString(15,entidade.getValor_atributo());
					stmt.setString(16,entidade.getObrigatorio());
			// Only the error slot is an output here, as in executePoI and executePoU.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in the other hooks, the error-code test leads to the same
			// TechneApplicationException either way, carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	
}
