/*
 * Defines the persistence rules for rows of LY_CONSULTA_DINAMICA_PARAMETROS, the parameter rows
 * that point to a LY_CONSULTA_DINAMICA row through ID_CONSULTA_DINAMICA. Column metadata,
 * required-field checks, length checks, primary-key checks and a foreign-key lookup all report
 * failures as LyceumException, with the text taken from getErrorMessage. The stored-procedure
 * hooks run optional database procedures before and after insert, update and delete. The "pre"
 * hooks copy the procedure's output back into the entity, while the "post" hooks only collect an
 * error string. Each validation and hook method overrides a method of ServicoDAO, which supplies
 * getRepositorio and existeEP.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;

/**
 * Abstract base bound to Ly_consulta_dinamica_parametros. Every validation failure here throws
 * LyceumException, and every failure of a stored-procedure call throws TechneApplicationException.
 */
public abstract class ServicoConsultaDinamicaParametrosDAOBase extends ServicoDAO<Ly_consulta_dinamica_parametros> {

	/**
	 * Nome da tabela
	 *
	 * @return Nome da tabela
	 */
	public String getTabela() {
		return "LY_CONSULTA_DINAMICA_PARAMETROS";
	}

	/**
	 * Definicao das colunas
	 * 
	 * @return Lista definicao das colunas
	 */
	public List<techne.data.DataMap> getDefinicaoColunas() {
		// Builds one DataMap per column with the keys nomeColuna, tipoColuna and tamanhoColuna, in
		// insertion order. The sizes match the limits enforced in validarTamanhoCampos, so
		// changing a size here without changing that method leaves the two out of step.
		List<techne.data.DataMap> listaColunas = new java.util.ArrayList<techne.data.DataMap>();

		techne.data.DataMap id = new techne.data.DataMap();
		id.put("nomeColuna", "ID");
		// "numeric() identity" marks ID as filled by the database. This is consistent with
		// validarCampos skipping the ID null check on insert.
		id.put("tipoColuna", "numeric() identity");
		// Size 10 is the same limit validarTamanhoCampos applies to the decimal text of the id,
		// where 9999999999 passes and 10000000000 is rejected.
		id.put("tamanhoColuna", 10); // numeric(10)
		listaColunas.add(id);

		techne.data.DataMap id_consulta_dinamica = new techne.data.DataMap();
		id_consulta_dinamica.put("nomeColuna", "ID_CONSULTA_DINAMICA");
		id_consulta_dinamica.put("tipoColuna", "numeric");
		id_consulta_dinamica.put("tamanhoColuna", 10); // numeric(10)
		listaColunas.add(id_consulta_dinamica);

		techne.data.DataMap ordem = new techne.data.DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "numeric");
		// ORDEM and TIPO allow two digits, which fits the byte range used when executePrI and
		// executePrU read them back with getByte (-99..99 lies inside -128..127).
		ordem.put("tamanhoColuna", 2); // numeric(2)
		listaColunas.add(ordem);

		techne.data.DataMap parametro = new techne.data.DataMap();
		parametro.put("nomeColuna", "PARAMETRO");
		parametro.put("tipoColuna", "varchar");
		parametro.put("tamanhoColuna", 50); // varchar(50)
		listaColunas.add(parametro);

		techne.data.DataMap tipo = new techne.data.DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "numeric");
		tipo.put("tamanhoColuna", 2); // numeric(2)
		listaColunas.add(tipo);

		techne.data.DataMap descricao = new techne.data.DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 200); // varchar(200)
		listaColunas.add(descricao);

		techne.data.DataMap obrigatorio = new techne.data.DataMap();
		obrigatorio.put("nomeColuna", "OBRIGATORIO");
		obrigatorio.put("tipoColuna", "varchar");
		obrigatorio.put("tamanhoColuna", 1); // varchar(1)
		listaColunas.add(obrigatorio);

		// SQL_TEXTO, COL_VALOR, COL_DESCR and MULTIPLOS_VALORES have no required check in
		// validarNull, so they may be null; only their length is limited.
		techne.data.DataMap sql_texto = new techne.data.DataMap();
		sql_texto.put("nomeColuna", "SQL_TEXTO");
		sql_texto.put("tipoColuna", "varchar");
		sql_texto.put("tamanhoColuna", 2000); // varchar(2000)
		listaColunas.add(sql_texto);

		techne.data.DataMap col_valor = new techne.data.DataMap();
		col_valor.put("nomeColuna", "COL_VALOR");
		col_valor.put("tipoColuna", "varchar");
		col_valor.put("tamanhoColuna", 50); // varchar(50)
		listaColunas.add(col_valor);

		techne.data.DataMap col_descr = new techne.data.DataMap();
		col_descr.put("nomeColuna", "COL_DESCR");
		col_descr.put("tipoColuna", "varchar");
		col_descr.put("tamanhoColuna", 50); // varchar(50)
		listaColunas.add(col_descr);

		// MULTIPLOS_VALORES is the only char column. The procedure hooks register it as
		// Types.CHAR, while the other text columns are registered as VARCHAR.
		techne.data.DataMap multiplos_valores = new techne.data.DataMap();
		multiplos_valores.put("nomeColuna", "MULTIPLOS_VALORES");
		multiplos_valores.put("tipoColuna", "char");
		multiplos_valores.put("tamanhoColuna", 1); // char(1)
		listaColunas.add(multiplos_valores);

		return listaColunas;
	}

	/**
	 * Mensagens de erro
	 * 
	 * @param chave
	 *            Chave do erro
	 * @return Mensagem do erro
	 */
	public String getErrorMessage(String chave) {
			/* Campo id */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.id.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo id não informado.";
			}
			// Each branch uses the same pattern: ask MensagemLyceum for the key and use the answer
			// when it differs from the key, otherwise return the built-in Portuguese text. On a
			// hit, MensagemLyceum.get is called twice.
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.id.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo id não permitido.";
			}
			/* Campo id_consulta_dinamica */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.id_consulta_dinamica.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo id_consulta_dinamica não informado.";
			}
			// The "tamanho" keys pair with validarTamanhoCampos, and the "nao.informado" keys pair
			// with validarNull.
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.id_consulta_dinamica.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo id_consulta_dinamica não permitido.";
			}
			/* Campo ordem */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.ordem.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo ordem não informado.";
			}
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.ordem.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo ordem não permitido.";
			}
			/* Campo parametro */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.parametro.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo parametro não informado.";
			}
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.parametro.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo parametro não permitido.";
			}
			/* Campo tipo */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.tipo.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo tipo não informado.";
			}
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.tipo.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo tipo não permitido.";
			}
			/* Campo descricao */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.descricao.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo descricao não informado.";
			}
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.descricao.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo descricao não permitido.";
			}
			/* Campo obrigatorio */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.obrigatorio.nao.informado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Campo obrigatorio não informado.";
			}
			// From here on, the four optional columns have only length messages, because
			// validarNull never reports them as missing.
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.obrigatorio.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo obrigatorio não permitido.";
			}
			/* Campo sql_texto */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.sql_texto.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo sql_texto não permitido.";
			}
			/* Campo col_valor */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.col_valor.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo col_valor não permitido.";
			}
			/* Campo col_descr */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.col_descr.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo col_descr não permitido.";
			}
			/* Campo multiplos_valores */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.multiplos_valores.nao.permitido")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
				return "Tamanho do campo multiplos_valores não permitido.";
			}
			/* ConsultaDinamicaParametros */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.consultadinamicaparametros.nao.cadastrado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
			return "ConsultaDinamicaParametros não cadastrado.";
			}
			// The two "cadastrado" keys are matched the same way. In the code shown, only the
			// "nao.cadastrado" key is thrown, by validarPrimaryKey.
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.consultadinamicaparametros.ja.cadastrado")) {				if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
			return "ConsultaDinamicaParametros já cadastrado.";
			}
			/* ConsultaDinamicaParametros -> ConsultaDinamica */
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.insercao.nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicaparametros")) {
			// This key is not written literally anywhere else.
			// validarForeignKeyLyConsultaDinamicaParametrosFk builds it from
			// operacao.toString().toLowerCase(), so it matches only when that yields "insercao".
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
			return "Inserção não permitida: não existe ConsultaDinamica associado a ConsultaDinamicaParametros.";
			}
			// This is the matching key for "alteracao". A key that no branch matches, including
			// one built from an unexpected operation name, falls through and the key itself is
			// returned as the message.
			if(chave.equals("lyceum.ly_consulta_dinamica_parametros.cadastro.alteracao.nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicaparametros")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave)))
					return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
				else
			return "Alteração não permitida: não existe ConsultaDinamica associado a ConsultaDinamicaParametros.";
		   }		return chave;
	}
	
	/**
	 * O campo identity somente será verificado se validaIdentity for true.<br>
	 * 
	 * @param entidade
	 * @param validaIdentity
	 *            Se false não verifica o campo id
	 */
	protected void validarNull(Ly_consulta_dinamica_parametros entidade, boolean validaIdentity) {
		// The id is checked only when validaIdentity is true, because on insert the identity value
		// does not exist yet. Checks run in column order and the first missing field throws. With
		// both ordem and tipo missing, the caller sees only the ordem message.
		if(Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.id.nao.informado"));
		// Each required field is tested with Validacoes.ehNullOuVazio, whatever its type.
		if(Validacoes.ehNullOuVazio(entidade.getId_consulta_dinamica()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.id_consulta_dinamica.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.ordem.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getParametro()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.parametro.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.tipo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.descricao.nao.informado"));
		// obrigatorio is the last required field. sql_texto, col_valor, col_descr and
		// multiplos_valores are never checked here.
		if(Validacoes.ehNullOuVazio(entidade.getObrigatorio()))
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.campo.obrigatorio.nao.informado"));
	}
	
	/**
	 * Validacao do tamanho dos campos
	 * 
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_consulta_dinamica_parametros entidade) {
		// Numeric fields are measured by the length of their toString text, so a minus sign counts
		// as a character. 12345678901 (11 chars) is rejected, and -123456789 (10 chars) passes.
		if(entidade.getId() != null && entidade.getId().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.id.nao.permitido"));
		if(entidade.getId_consulta_dinamica() != null && entidade.getId_consulta_dinamica().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.id_consulta_dinamica.nao.permitido"));
		// For ordem, 100 gives "100" (3 chars) and is rejected, while -5 gives "-5" (2 chars) and
		// passes. tipo follows the same rule.
		if(entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.ordem.nao.permitido"));
		// Text fields are compared by length() in UTF-16 chars against the varchar sizes from
		// getDefinicaoColunas. A null value is skipped, so missing values are left to validarNull.
		if(entidade.getParametro() != null && entidade.getParametro().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.parametro.nao.permitido"));
		if(entidade.getTipo() != null && entidade.getTipo().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.tipo.nao.permitido"));
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 200)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.descricao.nao.permitido"));
		if(entidade.getObrigatorio() != null && entidade.getObrigatorio().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
		if(entidade.getSql_texto() != null && entidade.getSql_texto().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.sql_texto.nao.permitido"));
		if(entidade.getCol_valor() != null && entidade.getCol_valor().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.col_valor.nao.permitido"));
		if(entidade.getCol_descr() != null && entidade.getCol_descr().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.col_descr.nao.permitido"));
		// multiplos_valores accepts at most one character, matching char(1).
		if(entidade.getMultiplos_valores() != null && entidade.getMultiplos_valores().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.tamanho.campo.multiplos_valores.nao.permitido"));
	}

	/**
	 * Validacao dos campos
	 * 
	 * Na Insercao só a entidade nova é verificada; na Remocao só a entidade
	 * velha.
	 * 
	 * Na Alteracao as duas entidades devem estar totalmente preenchidas.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_consulta_dinamica_parametros entidadeVelha, Ly_consulta_dinamica_parametros entidadeNova, OperacaoDAO operacao)
	{
		// On insert, only the new entity is checked, and without the id, since the database
		// assigns it. An OperacaoDAO value other than the three handled here performs no field
		// checks at all.
		if(operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// On removal, only the old entity matters, and its id must be present because it
			// identifies the row to delete.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// On update, the new entity is checked before the old one, so a fault in the new data
			// is the one reported when both have faults.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Chave primaria
	 * 
	 * Na Remocao a chave da entidade velha deve existir.
	 * 
	 * Na Alteracao a chave da entidade nova, se informada, deve existir.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_consulta_dinamica_parametros entidadeVelha, Ly_consulta_dinamica_parametros entidadeNova, OperacaoDAO operacao)		
	{
		/*
		 * REMOCAO
		 */
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal needs a non-null PK that exists in the repository. A null PK fails fast
			// without the existePK lookup because of the short-circuit ||.
			if(entidadeVelha.getPK() == null || 
					!getRepositorio().existePK(entidadeVelha.getPK(), Ly_consulta_dinamica_parametros.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.consultadinamicaparametros.nao.cadastrado"));
		}
		/*
		 * ALTERACAO
		 */
		else if(operacao == OperacaoDAO.ALTERACAO)
		{				
			// On update, a null PK on the new entity skips the check entirely, and only a non-null
			// PK that is not found is an error. Insert has no primary-key check here.
			if(entidadeNova.getPK() != null && 
					!getRepositorio().existePK(entidadeNova.getPK(), Ly_consulta_dinamica_parametros.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_parametros.cadastro.consultadinamicaparametros.nao.cadastrado"));
		}
	}
	
	/**
	 * Confirms that the referenced LY_CONSULTA_DINAMICA row exists. On failure, it throws the
	 * message whose key embeds the operation name.
	 */
	protected void validarForeignKeyLyConsultaDinamicaParametrosFk(Ly_consulta_dinamica_parametros entidadeVelha, Ly_consulta_dinamica_parametros entidadeNova, OperacaoDAO operacao) {
		// Removal is never checked, because removing a parameter row cannot break its reference to
		// LY_CONSULTA_DINAMICA.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null reference is not looked up here. validarNull already reports it as missing
			// when validarCampos runs.
			if(entidadeNova.getId_consulta_dinamica() == null) return;
			// On update, an unchanged reference skips the database query. For example, old 7 and
			// new 7 return early, while old 7 and new 8 query for id 8.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_consulta_dinamica().equals(entidadeVelha.getId_consulta_dinamica())) return;
			// SELECT DISTINCT 1 only tests existence. The named parameter :id_consulta_dinamica is
			// bound from the map filled on the next lines.
			String query = " SELECT DISTINCT 1 FROM LY_CONSULTA_DINAMICA WHERE  LY_CONSULTA_DINAMICA.ID = :id_consulta_dinamica ";
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("id_consulta_dinamica", entidadeNova.getId_consulta_dinamica());
			// The key is assembled from the operation. For ALTERACAO it becomes
			// "...cadastro.alteracao.nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicaparametros",
			// which getErrorMessage maps to its built-in text.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_consulta_dinamica_parametros.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicaparametros").toString()));
		}
	}
	
	/**
	 * Chave estrangeira
	 * 
	 * Na Insercao ou Alteracao verifica se a ConsultaDinamica referenciada
	 * pela entidade nova existe.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Ly_consulta_dinamica_parametros entidadeVelha, Ly_consulta_dinamica_parametros entidadeNova, OperacaoDAO operacao)
	{
		// All foreign-key checking for this table is delegated to the single constraint method
		// above.
		validarForeignKeyLyConsultaDinamicaParametrosFk(entidadeVelha, entidadeNova, operacao);
}
	
	/**
	 * Executar "a_APrI_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidade
	 */
	@Override
	protected String executePrI(Ly_consulta_dinamica_parametros entidade)
	{
		// When the procedure is absent, this returns null without touching the connection, which
		// distinguishes "no procedure" from a procedure that ran.
		if(!existeEP("a_APrI_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are twelve placeholders. Slot 1 is the error text, and slots 2 to 12 are the
		// eleven columns in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			// Slot 1 is sent as null and registered below as a VARCHAR output, so the procedure
			// can hand back an error text that is returned to the caller.
			stmt.setString(1, null); //errostr
			// Numeric fields are wrapped in BigDecimal, and a null field is sent as SQL NULL
			// through the conditional.
			stmt.setBigDecimal(2, (entidade.getId() != null ? new BigDecimal(entidade.getId()) : null));
			stmt.setBigDecimal(3, (entidade.getId_consulta_dinamica() != null ? new BigDecimal(entidade.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setString(5, entidade.getParametro());
			stmt.setBigDecimal(6, (entidade.getTipo() != null ? new BigDecimal(entidade.getTipo()) : null));
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getObrigatorio());
			stmt.setString(9, entidade.getSql_texto());
			stmt.setString(10, entidade.getCol_valor());
			stmt.setString(11, entidade.getCol_descr());
			stmt.setString(12, entidade.getMultiplos_valores());

			// Every slot is registered as an output, so the procedure can rewrite any column of
			// the row before it is inserted.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with the procedure's outputs. JDBC getLong and getByte
			// return 0 for SQL NULL, so a null id that comes back NULL becomes 0 in the entity,
			// while text fields keep null.
			entidade.setId(stmt.getLong(2));
			entidade.setId_consulta_dinamica(stmt.getLong(3));
			// ordem and tipo are read with getByte, which holds any numeric(2) value (-99..99).
			entidade.setOrdem(stmt.getByte(4));
			entidade.setParametro(stmt.getString(5));
			entidade.setTipo(stmt.getByte(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setObrigatorio(stmt.getString(8));
			entidade.setSql_texto(stmt.getString(9));
			entidade.setCol_valor(stmt.getString(10));
			entidade.setCol_descr(stmt.getString(11));
			entidade.setMultiplos_valores(stmt.getString(12));
		}
		catch(SQLException e)
		{
			// Both branches wrap the failure in a TechneApplicationException carrying only
			// e.getMessage(). Callers therefore never receive the SQLException or its error code.
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		// This is the procedure's slot-1 output, which can be null when the procedure sets no
		// error.
		return erro;
	}
	
	/**
	 * Executar "a_APoI_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidade
	 */
	@Override
	protected String executePoI(Ly_consulta_dinamica_parametros entidade)
	{
		// This is the after-insert counterpart, and it also returns null when the procedure does
		// not exist.
		if(!existeEP("a_APoI_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// It sends the same twelve slots as executePrI in the same order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); //errostr
			stmt.setBigDecimal(2, (entidade.getId() != null ? new BigDecimal(entidade.getId()) : null));
			stmt.setBigDecimal(3, (entidade.getId_consulta_dinamica() != null ? new BigDecimal(entidade.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setString(5, entidade.getParametro());
			stmt.setBigDecimal(6, (entidade.getTipo() != null ? new BigDecimal(entidade.getTipo()) : null));
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getObrigatorio());
			stmt.setString(9, entidade.getSql_texto());
			stmt.setString(10, entidade.getCol_valor());
			stmt.setString(11, entidade.getCol_descr());
			stmt.setString(12, entidade.getMultiplos_valores());

			// Only slot 1 is registered as an output, so this hook cannot change the entity and
			// can only report an error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		return erro;
	}

	/**
	 * Executar "a_APrU_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePrU(Ly_consulta_dinamica_parametros entidadeNova, Ly_consulta_dinamica_parametros entidadeVelha)
	{
		// This is the before-update hook. Note that the Java method takes (entidadeNova,
		// entidadeVelha), while the procedure receives the old values first.
		if(!existeEP("a_APrU_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 23 placeholders. Slot 1 is the error text, slots 2 to 12 hold the old row and
		// slots 13 to 23 hold the new row, each in the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); //errostr
			// The old values fill slots 2 to 12 as inputs only. They are never registered as
			// outputs, so the old entity is never modified.
			stmt.setBigDecimal(2, (entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getId_consulta_dinamica() != null ? new BigDecimal(entidadeVelha.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
			stmt.setString(5, entidadeVelha.getParametro());
			stmt.setBigDecimal(6, (entidadeVelha.getTipo() != null ? new BigDecimal(entidadeVelha.getTipo()) : null));
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeVelha.getObrigatorio());
			stmt.setString(9, entidadeVelha.getSql_texto());
			stmt.setString(10, entidadeVelha.getCol_valor());
			stmt.setString(11, entidadeVelha.getCol_descr());
			stmt.setString(12, entidadeVelha.getMultiplos_valores());
			// The new values start at slot 13, which is 11 positions after the matching old slot.
			// For example, ordem is slot 4 for the old row and slot 15 for the new row.
			stmt.setBigDecimal(13, (entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null));
			stmt.setBigDecimal(14, (entidadeNova.getId_consulta_dinamica() != null ? new BigDecimal(entidadeNova.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(15, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
			stmt.setString(16, entidadeNova.getParametro());
			stmt.setBigDecimal(17, (entidadeNova.getTipo() != null ? new BigDecimal(entidadeNova.getTipo()) : null));
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getObrigatorio());
			stmt.setString(20, entidadeNova.getSql_texto());
			stmt.setString(21, entidadeNova.getCol_valor());
			stmt.setString(22, entidadeNova.getCol_descr());
			stmt.setString(23, entidadeNova.getMultiplos_valores());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new values (13 to 23) and the error text are outputs, so the procedure may
			// rewrite the row about to be saved.
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity takes the procedure's outputs, with the same rule that a numeric SQL
			// NULL comes back as 0 through getLong and getByte.
			entidadeNova.setId(stmt.getLong(13));
			entidadeNova.setId_consulta_dinamica(stmt.getLong(14));
			entidadeNova.setOrdem(stmt.getByte(15));
			entidadeNova.setParametro(stmt.getString(16));
			entidadeNova.setTipo(stmt.getByte(17));
			entidadeNova.setDescricao(stmt.getString(18));
			entidadeNova.setObrigatorio(stmt.getString(19));
			entidadeNova.setSql_texto(stmt.getString(20));
			entidadeNova.setCol_valor(stmt.getString(21));
			entidadeNova.setCol_descr(stmt.getString(22));
			entidadeNova.setMultiplos_valores(stmt.getString(23));
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		return erro;
	}

	/**
	 * Executar "a_APoU_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePoU(Ly_consulta_dinamica_parametros entidadeNova, Ly_consulta_dinamica_parametros entidadeVelha)
	{
		// This is the after-update hook, which takes the same argument order as executePrU and
		// returns null when the procedure is absent.
		if(!existeEP("a_APoU_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// It uses the same 23-slot layout as executePrU, with the old row in 2 to 12 and the new
		// row in 13 to 23.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); //errostr
			stmt.setBigDecimal(2, (entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getId_consulta_dinamica() != null ? new BigDecimal(entidadeVelha.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
			stmt.setString(5, entidadeVelha.getParametro());
			stmt.setBigDecimal(6, (entidadeVelha.getTipo() != null ? new BigDecimal(entidadeVelha.getTipo()) : null));
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeVelha.getObrigatorio());
			stmt.setString(9, entidadeVelha.getSql_texto());
			stmt.setString(10, entidadeVelha.getCol_valor());
			stmt.setString(11, entidadeVelha.getCol_descr());
			stmt.setString(12, entidadeVelha.getMultiplos_valores());
			stmt.setBigDecimal(13, (entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null));
			stmt.setBigDecimal(14, (entidadeNova.getId_consulta_dinamica() != null ? new BigDecimal(entidadeNova.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(15, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
			stmt.setString(16, entidadeNova.getParametro());
			stmt.setBigDecimal(17, (entidadeNova.getTipo() != null ? new BigDecimal(entidadeNova.getTipo()) : null));
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getObrigatorio());
			stmt.setString(20, entidadeNova.getSql_texto());
			stmt.setString(21, entidadeNova.getCol_valor());
			stmt.setString(22, entidadeNova.getCol_descr());
			stmt.setString(23, entidadeNova.getMultiplos_valores());

			// Only the error text is read back, so neither entity is changed by this hook.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		return erro;
	}
	
	/**
	 * Executar "a_APrD_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidade
	 */
	@Override
	protected String executePrD(Ly_consulta_dinamica_parametros entidade)
	{
		// This is the before-delete hook. It returns null when the procedure does not exist.
		if(!existeEP("a_APrD_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The twelve slots hold the error text followed by the row being deleted, in the column
		// order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); //errostr
			stmt.setBigDecimal(2, (entidade.getId() != null ? new BigDecimal(entidade.getId()) : null));
			stmt.setBigDecimal(3, (entidade.getId_consulta_dinamica() != null ? new BigDecimal(entidade.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setString(5, entidade.getParametro());
			stmt.setBigDecimal(6, (entidade.getTipo() != null ? new BigDecimal(entidade.getTipo()) : null));
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getObrigatorio());
			stmt.setString(9, entidade.getSql_texto());
			stmt.setString(10, entidade.getCol_valor());
			stmt.setString(11, entidade.getCol_descr());
			stmt.setString(12, entidade.getMultiplos_valores());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// As in executePrI, every column is registered as an output, so the procedure's values
			// replace the entity's fields before the delete.
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Numeric SQL NULL outputs are stored as 0 here too, because getLong and getByte
			// return 0 for NULL.
			entidade.setId(stmt.getLong(2));
			entidade.setId_consulta_dinamica(stmt.getLong(3));
			entidade.setOrdem(stmt.getByte(4));
			entidade.setParametro(stmt.getString(5));
			entidade.setTipo(stmt.getByte(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setObrigatorio(stmt.getString(8));
			entidade.setSql_texto(stmt.getString(9));
			entidade.setCol_valor(stmt.getString(10));
			entidade.setCol_descr(stmt.getString(11));
			entidade.setMultiplos_valores(stmt.getString(12));
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		return erro;
	}

	/**
	 * Executar "a_APoD_LY_CONSULTA_DINAMICA_PARAMETROS" para esta tabela se ela existir.
	 * 
	 * @param entidade
	 */
	@Override
	protected String executePoD(Ly_consulta_dinamica_parametros entidade)
	{
		// This is the after-delete hook, which returns null when the procedure is absent.
		if(!existeEP("a_APoD_LY_CONSULTA_DINAMICA_PARAMETROS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// It sends the same twelve slots as executePrD.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONSULTA_DINAMICA_PARAMETROS(?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); //errostr
			stmt.setBigDecimal(2, (entidade.getId() != null ? new BigDecimal(entidade.getId()) : null));
			stmt.setBigDecimal(3, (entidade.getId_consulta_dinamica() != null ? new BigDecimal(entidade.getId_consulta_dinamica()) : null));
			stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setString(5, entidade.getParametro());
			stmt.setBigDecimal(6, (entidade.getTipo() != null ? new BigDecimal(entidade.getTipo()) : null));
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getObrigatorio());
			stmt.setString(9, entidade.getSql_texto());
			stmt.setString(10, entidade.getCol_valor());
			stmt.setString(11, entidade.getCol_descr());
			stmt.setString(12, entidade.getMultiplos_valores());

			// Only slot 1 is an output, so this hook leaves the entity unchanged and returns just
			// the procedure's error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e)
		{
			if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
		}
		
		return erro;
	}
}
