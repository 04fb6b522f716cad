/*
 * Validates and persists rows of the LY_CONCEITO_RESPOSTA table on top of the generic ServicoDAO
 * base for Ly_conceito_resposta. getDefinicaoColunas describes the fourteen columns, and
 * validarTamanhoCampos enforces the same size limits on an entity. validarNull, validarPrimaryKey
 * and the two foreign-key checks reject bad input by throwing LyceumException, with text resolved
 * by getErrorMessage. The six execute methods pass an entity's fields to stored procedures and
 * return the error text the procedure writes into parameter 1. Three of them also copy the
 * procedure's output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_conceito_resposta;

/**
 * Abstract, so a subclass supplies whatever ServicoDAO still needs. Nothing in this class calls
 * validarCampos, validarPrimaryKey, validarForeignKey or the execute methods, so the order in
 * which they run is decided outside it.
 */
public abstract class ServicoConceitoRespostaDAOBase extends ServicoDAO<Ly_conceito_resposta>
{	
	
	/**
	 * Table name in upper case, matching the name embedded in the stored procedure names used by
	 * the execute methods.
	 */
	public String getTabela()
	{
		return "LY_CONCEITO_RESPOSTA";
	}

    /**
     * Builds a fresh list of column descriptors on every call, so callers may modify the result
     * without affecting later calls. Each DataMap carries the keys nomeColuna, tipoColuna and
     * tamanhoColuna. The sizes are the same limits validarTamanhoCampos enforces, so a size
     * changed here must also change there.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // List order is significant. It is the same order as stored procedure parameters 2 to 15
        // in the execute methods, and as the setter sequence that copies output values back.
        DataMap chave_resp = new DataMap();
        chave_resp.put("nomeColuna", "CHAVE_RESP");
        chave_resp.put("tipoColuna", "T_NUMERO");
        chave_resp.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(chave_resp);
        
        DataMap tipo_questionario = new DataMap();
        tipo_questionario.put("nomeColuna", "TIPO_QUESTIONARIO");
        tipo_questionario.put("tipoColuna", "T_CODIGO");
        tipo_questionario.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(tipo_questionario);
        
        DataMap questionario = new DataMap();
        questionario.put("nomeColuna", "QUESTIONARIO");
        questionario.put("tipoColuna", "T_CODIGO");
        questionario.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(questionario);
        
        DataMap questao = new DataMap();
        questao.put("nomeColuna", "QUESTAO");
        questao.put("tipoColuna", "T_NUMERO");
        questao.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(questao);
        
        DataMap tipo_objeto = new DataMap();
        tipo_objeto.put("nomeColuna", "TIPO_OBJETO");
        tipo_objeto.put("tipoColuna", "T_CODIGO");
        tipo_objeto.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(tipo_objeto);
        
        DataMap codigo = new DataMap();
        codigo.put("nomeColuna", "CODIGO");
        // The T_CODIGO2 columns (CODIGO and CODIGO1 to CODIGO4) allow 80 characters, four times
        // the 20 of the T_CODIGO columns.
        codigo.put("tipoColuna", "T_CODIGO2");
        codigo.put("tamanhoColuna", Integer.valueOf(80));
        listaColunas.add(codigo);
        
        DataMap aplicacao = new DataMap();
        aplicacao.put("nomeColuna", "APLICACAO");
        aplicacao.put("tipoColuna", "T_CODIGO");
        aplicacao.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(aplicacao);
        
        DataMap resposta = new DataMap();
        resposta.put("nomeColuna", "RESPOSTA");
        // RESPOSTA is the widest numeric column, at 15 digits. The execute methods still pass it
        // through longValue, which holds up to 19 digits, so any value that passes the
        // 15-character check fits.
        resposta.put("tipoColuna", "T_NUMERO_GRANDE");
        resposta.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(resposta);
        
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_CODIGO");
        tipo.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(tipo);
        
        DataMap conceito = new DataMap();
        conceito.put("nomeColuna", "CONCEITO");
        // CONCEITO is limited to 3 characters. It is read as a short value in the execute methods,
        // and validarTamanhoCampos allows at most 999 or -99.
        conceito.put("tipoColuna", "T_NUMERO_PEQUENO");
        conceito.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(conceito);
        
        // CODIGO1 to CODIGO4 get a size check but no required-field check. validarNull never reads
        // them, and getErrorMessage has only tamanho keys for them.
        DataMap codigo1 = new DataMap();
        codigo1.put("nomeColuna", "CODIGO1");
        codigo1.put("tipoColuna", "T_CODIGO2");
        codigo1.put("tamanhoColuna", Integer.valueOf(80));
        listaColunas.add(codigo1);
        
        DataMap codigo2 = new DataMap();
        codigo2.put("nomeColuna", "CODIGO2");
        codigo2.put("tipoColuna", "T_CODIGO2");
        codigo2.put("tamanhoColuna", Integer.valueOf(80));
        listaColunas.add(codigo2);
        
        DataMap codigo3 = new DataMap();
        codigo3.put("nomeColuna", "CODIGO3");
        codigo3.put("tipoColuna", "T_CODIGO2");
        codigo3.put("tamanhoColuna", Integer.valueOf(80));
        listaColunas.add(codigo3);
        
        DataMap codigo4 = new DataMap();
        codigo4.put("nomeColuna", "CODIGO4");
        codigo4.put("tipoColuna", "T_CODIGO2");
        codigo4.put("tamanhoColuna", Integer.valueOf(80));
        listaColunas.add(codigo4);
        
        return listaColunas;
    }

	/**
	 * Maps a message key to display text. chave must not be null, because every test calls
	 * chave.equals. Each known key first asks MensagemLyceum for a localized text. When the lookup
	 * hands back the key itself unchanged, the built-in Portuguese sentence is returned instead.
	 * When the key is not among the thirty listed here, the key is returned as is.
	 */
	public String getErrorMessage(String chave)
	{
		
		// Every branch calls MensagemLyceum.get up to twice for the same key: once for the
		// comparison and once for the returned value.
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.chave_resp.nao.informado")) {
			// The comparison treats "lookup returned the key verbatim" as "no translation
			// available". A translation that happens to equal the key string would therefore be
			// replaced by the fallback.
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo chave_resp não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.chave_resp.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo chave_resp não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.tipo_questionario.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo tipo_questionario não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo tipo_questionario não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.questionario.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo questionario não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.questionario.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo questionario não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.questao.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo questao não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.questao.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo questao não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.tipo_objeto.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo tipo_objeto não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo_objeto.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo tipo_objeto não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.codigo.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo codigo não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo codigo não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.aplicacao.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo aplicacao não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo aplicacao não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.resposta.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo resposta não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.resposta.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo resposta não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.tipo.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo tipo não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo tipo não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.campo.conceito.nao.informado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Campo conceito não informado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.conceito.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo conceito não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		// From here on only size keys exist for codigo1 to codigo4, which matches validarNull not
		// checking these fields.
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo1.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo codigo1 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo2.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo codigo2 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo3.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo codigo3 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo4.nao.permitido")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Tamanho do campo codigo4 não permitido.";
			else
				return MensagemLyceum.get(chave);
		}
		// These two keys are used by validarPrimaryKey. nao.cadastrado covers removal and
		// alteration of a missing row, and ja.cadastrado covers inserting a duplicate primary key.
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.conceitoresposta.nao.cadastrado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "ConceitoResposta não cadastrado.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.conceitoresposta.ja.cadastrado")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "ConceitoResposta já cadastrado.";
			else
				return MensagemLyceum.get(chave);
		}
		// The four foreign-key keys are not passed as literals. The validarForeignKey helpers
		// build them from the lowercased operation text, so only insercao and alteracao variants
		// are listed.
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.insercao.nao.permitida.nao.existe.conceitosquest.associado.a.conceitoresposta")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Inserção não permitida: não existe ConceitosQuest associado a ConceitoResposta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.alteracao.nao.permitida.nao.existe.conceitosquest.associado.a.conceitoresposta")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Alteração não permitida: não existe ConceitosQuest associado a ConceitoResposta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.insercao.nao.permitida.nao.existe.resposta.associado.a.conceitoresposta")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Inserção não permitida: não existe Resposta associado a ConceitoResposta.";
			else
				return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ly_conceito_resposta.cadastro.alteracao.nao.permitida.nao.existe.resposta.associado.a.conceitoresposta")) {
			if(chave.equals(MensagemLyceum.get(chave)))				
				return "Alteração não permitida: não existe Resposta associado a ConceitoResposta.";
			else
				return MensagemLyceum.get(chave);
		}
		
		// An unrecognized key is returned verbatim. A key built from an unexpected operation name
		// therefore surfaces to the user as the raw key string.
		return chave;
	}

	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags, so only one missing
	 * field is reported per call. Ten fields are required here; CODIGO1 to CODIGO4 may be left
	 * empty.
	 */
	protected void validarNull(Ly_conceito_resposta entidade, boolean validaIdentity)
	{
		// The checks run in column-definition order. If chave_resp and tipo both are missing, the
		// chave_resp message is the one raised.
		if(Validacoes.ehNullOuVazio(entidade.getChave_resp()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.chave_resp.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo_questionario()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.tipo_questionario.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getQuestionario()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.questionario.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getQuestao()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.questao.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo_objeto()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.tipo_objeto.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCodigo()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.codigo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getAplicacao()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.aplicacao.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getResposta()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.resposta.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.tipo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getConceito()))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.campo.conceito.nao.informado"));
	}	

	/**
	 * Checks length limits only for non-null values; a null field passes, since null handling
	 * belongs to validarNull. Numeric fields are measured by the length of their decimal text, so
	 * a minus sign counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_conceito_resposta entidade)
	{
		// Example: 1234567890 has 10 characters and passes. 12345678901 has 11 and throws.
		// -1234567890 also has 11 characters and throws, because of the sign.
		if((entidade.getChave_resp() != null) && (entidade.getChave_resp().toString().length() > 10))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.chave_resp.nao.permitido"));
		if((entidade.getTipo_questionario() != null) && (entidade.getTipo_questionario().length() > 20))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		if((entidade.getQuestionario() != null) && (entidade.getQuestionario().length() > 20))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.questionario.nao.permitido"));
		if((entidade.getQuestao() != null) && (entidade.getQuestao().toString().length() > 10))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.questao.nao.permitido"));
		if((entidade.getTipo_objeto() != null) && (entidade.getTipo_objeto().length() > 20))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
		// String fields are measured by String.length, which counts UTF-16 code units. That
		// matches character count for ordinary text.
		if((entidade.getCodigo() != null) && (entidade.getCodigo().length() > 80))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo.nao.permitido"));
		if((entidade.getAplicacao() != null) && (entidade.getAplicacao().length() > 20))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.aplicacao.nao.permitido"));
		// Same decimal-text rule with a limit of 15. For example, 999999999999999 passes and
		// 1000000000000000 (16 characters) throws.
		if((entidade.getResposta() != null) && (entidade.getResposta().toString().length() > 15))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.resposta.nao.permitido"));
		if((entidade.getTipo() != null) && (entidade.getTipo().length() > 20))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.tipo.nao.permitido"));
		// Example: 999 passes with 3 characters, while 1000 throws with 4. -99 passes with 3
		// characters, while -100 throws with 4.
		if((entidade.getConceito() != null) && (entidade.getConceito().toString().length() > 3))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.conceito.nao.permitido"));
		// The four optional code fields share the 80-character limit of CODIGO.
		if((entidade.getCodigo1() != null) && (entidade.getCodigo1().length() > 80))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo1.nao.permitido"));
		if((entidade.getCodigo2() != null) && (entidade.getCodigo2().length() > 80))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo2.nao.permitido"));
		if((entidade.getCodigo3() != null) && (entidade.getCodigo3().length() > 80))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo3.nao.permitido"));
		if((entidade.getCodigo4() != null) && (entidade.getCodigo4().length() > 80))
			throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.tamanho.campo.codigo4.nao.permitido"));
	}
	
	/**
	 * Chooses which entity to check by operation: the new one for insertion, the old one for
	 * removal, and both for alteration. Any other OperacaoDAO value is not checked at all.
	 */
	@Override
	protected void validarCampos(Ly_conceito_resposta entidadeVelha, Ly_conceito_resposta entidadeNova, OperacaoDAO operacao)
	{
		// On insertion only entidadeNova is read, so entidadeVelha may be null here.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal only entidadeVelha is read. A row being deleted must still carry every
			// required field and respect the size limits.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new values are checked before the old ones. When both entities are faulty, the
			// error reported concerns the new row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks primary key existence through the repository. Removal needs an existing key,
	 * insertion needs an absent one, and alteration needs an existing one only when a key is
	 * present. All three cases use the nao.cadastrado or ja.cadastrado messages.
	 */
	@Override
	protected void validarPrimaryKey(Ly_conceito_resposta entidadeVelha, Ly_conceito_resposta entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// For removal a null key is itself an error. The || short-circuits, so existePK is
			// never called with null.
			if ((entidadeVelha.getPK()==null)||(!getRepositorio().existePK(entidadeVelha.getPK(),Ly_conceito_resposta.class)))
				throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.conceitoresposta.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// For alteration a null key in the new entity passes without any lookup. Only a
			// non-null key that the repository does not find is rejected.
			if ((entidadeNova.getPK()!=null)&&(!getRepositorio().existePK(entidadeNova.getPK(),Ly_conceito_resposta.class)))
				throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.conceitoresposta.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// For insertion a null key is accepted, and only a key already present in the
			// repository is rejected as a duplicate.
			if ((entidadeNova.getPK()!=null)&&(getRepositorio().existePK(entidadeNova.getPK(),Ly_conceito_resposta.class)))
				throw new LyceumException( getErrorMessage("lyceum.ly_conceito_resposta.cadastro.conceitoresposta.ja.cadastrado"));
		}	
	}

	/**
	 * Checks that the new conceito and tipo pair exists in LY_CONCEITOS_QUEST before an insertion
	 * or alteration. Removal is never checked.
	 */
	protected void validarForeignKeyFkLyConceConceitoLyConce(Ly_conceito_resposta entidadeVelha, Ly_conceito_resposta entidadeNova, OperacaoDAO operacao)
	{
		String sqlQuery;
		Map<String, Object> params;
		
		// For any other operation, including removal, the method returns without querying.
		if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO))
		{
			// A missing conceito or tipo skips the check entirely. Reporting missing fields is
			// left to validarNull.
			if ((entidadeNova.getConceito() == null)||(entidadeNova.getTipo() ==  null))
				return;
			
			// In an update the concept lookup is skipped only when both conceito and tipo equal
			// the old row. If either one changed, the new pair is looked up in
			// LY_CONCEITOS_QUEST.
			if ((operacao == OperacaoDAO.ALTERACAO)&&(entidadeNova.getConceito().equals(entidadeVelha.getConceito()))&&(entidadeNova.getTipo().equals(entidadeVelha.getTipo())))
				return;
			
			// DISTINCT 1 only tests existence; the returned value is not used.
			sqlQuery = " SELECT DISTINCT 1 FROM LY_CONCEITOS_QUEST WHERE  LY_CONCEITOS_QUEST.CONCEITO = :conceito  AND  LY_CONCEITOS_QUEST.TIPO = :tipo ";
			
			// The map keys conceito and tipo must match the :conceito and :tipo placeholders in
			// the query text.
			params = new HashMap<String, Object>();
			params.put("conceito", entidadeNova.getConceito());
			params.put("tipo", entidadeNova.getTipo());
			
			// The error key is assembled from the lowercased operation text. Example: ALTERACAO
			// gives
			// lyceum.ly_conceito_resposta.cadastro.alteracao.nao.permitida.nao.existe.conceitosquest.associado.a.conceitoresposta,
			// which getErrorMessage recognizes.
			if(!getRepositorio().existeRegistroSql(sqlQuery.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conceito_resposta.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.conceitosquest.associado.a.conceitoresposta").toString()));
		}
	}
	/**
	 * Checks that chave_resp of the new entity exists in LY_RESPOSTA before an insertion or
	 * alteration, following the same pattern as the concept check.
	 */
	protected void validarForeignKeyFkLyConceConceitoLyRespo(Ly_conceito_resposta entidadeVelha, Ly_conceito_resposta entidadeNova, OperacaoDAO operacao)
	{
		String sqlQuery;
		Map<String, Object> params;
		
		if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO))
		{
			// A null chave_resp returns without a query, leaving the missing-value error to
			// validarNull.
			if (entidadeNova.getChave_resp() == null)
				return;
			
			// In an update the answer lookup runs only when chave_resp changed. An unchanged
			// chave_resp returns here without querying LY_RESPOSTA.
			if ((operacao == OperacaoDAO.ALTERACAO)&&(entidadeNova.getChave_resp().equals(entidadeVelha.getChave_resp())))
				return;
			
			// The lookup is keyed only on CHAVE_RESP, so other fields of the entity do not affect
			// the result.
			sqlQuery = " SELECT DISTINCT 1 FROM LY_RESPOSTA WHERE  LY_RESPOSTA.CHAVE_RESP = :chave_resp ";
			
			params = new HashMap<String, Object>();
			params.put("chave_resp", entidadeNova.getChave_resp());
			
			// For insertion the built key ends in
			// insercao.nao.permitida.nao.existe.resposta.associado.a.conceitoresposta, which
			// matches one of the keys in getErrorMessage.
			if(!getRepositorio().existeRegistroSql(sqlQuery.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conceito_resposta.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.resposta.associado.a.conceitoresposta").toString()));
		}
	}
	
	/**
	 * The concept check runs first. If both references are missing, the ConceitosQuest message is
	 * the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_conceito_resposta entidadeVelha, Ly_conceito_resposta entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyConceConceitoLyConce(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyConceConceitoLyRespo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls procedure a_APrI_LY_CONCEITO_RESPOSTA with the entity's fourteen fields and overwrites
	 * the entity with whatever the procedure returns in them. The return value is the procedure's
	 * text in parameter 1, or null when the procedure is absent.
	 */
	@Override
	protected String executePrI(Ly_conceito_resposta entidade)
	{
		// When existeEP reports the procedure absent, null is returned. That is distinct from the
		// empty or null text the procedure itself might return.
		if(!existeEP("a_APrI_LY_CONCEITO_RESPOSTA"))
			return null;
		// Only the CallableStatement is closed by try-with-resources. The connection obtained from
		// the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		// The initial empty string is never returned: on success it is replaced by parameter 1,
		// and on failure an exception is thrown.
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameters 2 to 15 follow the column order of getDefinicaoColunas and are all in/out
			// here. Whatever the procedure sets is copied back into entidade after execute.
			// Parameter 1 is an in/out VARCHAR. It goes in as null and comes back as the
			// procedure's error text, which becomes the return value.
			stmt.setString(1, null);
			// Numeric fields are converted to BigDecimal through longValue, which gives an exact
			// value. A null field is sent as SQL NULL rather than 0.
			stmt.setBigDecimal(2, (entidade.getChave_resp() != null) ? new BigDecimal(entidade.getChave_resp().longValue()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, (entidade.getQuestao() != null) ? new BigDecimal(entidade.getQuestao().longValue()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, (entidade.getResposta() != null) ? new BigDecimal(entidade.getResposta().longValue()) : null);
			stmt.setString(10, entidade.getTipo());
			// conceito goes through shortValue, matching the short value read back with getShort
			// after execution.
			stmt.setBigDecimal(11, (entidade.getConceito() != null) ? new BigDecimal(entidade.getConceito().shortValue()) : null);
			stmt.setString(12, entidade.getCodigo1());
			stmt.setString(13, entidade.getCodigo2());
			stmt.setString(14, entidade.getCodigo3());
			stmt.setString(15, entidade.getCodigo4());
			// Each registered type matches the setter used for that index: NUMERIC for the
			// BigDecimal positions 2, 5, 9 and 11, and VARCHAR for the rest.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			// The output values can only be read after execute. Reading them before would fail.
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getLong returns 0 when the output value is SQL NULL, so a null returned for
			// chave_resp, questao or resposta is stored in the entity as 0.
			entidade.setChave_resp(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setResposta(stmt.getLong(9));
			entidade.setTipo(stmt.getString(10));
			// getShort likewise turns a NULL conceito into 0.
			entidade.setConceito(stmt.getShort(11));
			entidade.setCodigo1(stmt.getString(12));
			entidade.setCodigo2(stmt.getString(13));
			entidade.setCodigo3(stmt.getString(14));
			entidade.setCodigo4(stmt.getString(15));
		}
		catch (SQLException e)
		{

			// Both branches throw TechneApplicationException with the driver's message, so callers
			// get the same outcome whatever the error code.
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		// The procedure's parameter 1 text is returned unchanged. How a non-empty value is handled
		// is decided by the caller.
		return erro;
	}

	/**
	 * Same call shape as executePrI but for a_APoI_LY_CONCEITO_RESPOSTA. Only parameter 1 is an
	 * output, so the entity is never modified.
	 */
	@Override
	protected String executePoI(Ly_conceito_resposta entidade)
	{
		if(!existeEP("a_APoI_LY_CONCEITO_RESPOSTA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave_resp() != null) ? new BigDecimal(entidade.getChave_resp().longValue()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, (entidade.getQuestao() != null) ? new BigDecimal(entidade.getQuestao().longValue()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, (entidade.getResposta() != null) ? new BigDecimal(entidade.getResposta().longValue()) : null);
			stmt.setString(10, entidade.getTipo());
			stmt.setBigDecimal(11, (entidade.getConceito() != null) ? new BigDecimal(entidade.getConceito().shortValue()) : null);
			stmt.setString(12, entidade.getCodigo1());
			stmt.setString(13, entidade.getCodigo2());
			stmt.setString(14, entidade.getCodigo3());
			stmt.setString(15, entidade.getCodigo4());
			// Parameters 2 to 15 are input only here. Any value the procedure assigns to them is
			// not read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{

			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		// Returns null when the procedure is absent, and otherwise its parameter 1 text.
		return erro;
	}

	/**
	 * Calls a_APrU_LY_CONCEITO_RESPOSTA with 29 parameters. The method receives entidadeNova
	 * first, but the procedure gets the old values before the new ones. The new values may be
	 * rewritten by the procedure.
	 */
	@Override
	protected String executePrU(Ly_conceito_resposta entidadeNova, Ly_conceito_resposta entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_CONCEITO_RESPOSTA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is the in/out error text, exactly as in executePrI.
			stmt.setString(1, null);
			// Parameters 2 to 15 carry the old row, in column-definition order. They are never
			// registered as outputs, so entidadeVelha is left untouched.
			stmt.setBigDecimal(2, (entidadeVelha.getChave_resp() != null) ? new BigDecimal(entidadeVelha.getChave_resp().longValue()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, (entidadeVelha.getQuestao() != null) ? new BigDecimal(entidadeVelha.getQuestao().longValue()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setBigDecimal(9, (entidadeVelha.getResposta() != null) ? new BigDecimal(entidadeVelha.getResposta().longValue()) : null);
			stmt.setString(10, entidadeVelha.getTipo());
			stmt.setBigDecimal(11, (entidadeVelha.getConceito() != null) ? new BigDecimal(entidadeVelha.getConceito().shortValue()) : null);
			stmt.setString(12, entidadeVelha.getCodigo1());
			stmt.setString(13, entidadeVelha.getCodigo2());
			stmt.setString(14, entidadeVelha.getCodigo3());
			stmt.setString(15, entidadeVelha.getCodigo4());
			// Parameters 16 to 29 carry the new row in the same order, offset by 14 from the old
			// ones. For example, chave_resp is 2 for the old row and 16 for the new one.
			stmt.setBigDecimal(16, (entidadeNova.getChave_resp() != null) ? new BigDecimal(entidadeNova.getChave_resp().longValue()) : null);
			stmt.setString(17, entidadeNova.getTipo_questionario());
			stmt.setString(18, entidadeNova.getQuestionario());
			stmt.setBigDecimal(19, (entidadeNova.getQuestao() != null) ? new BigDecimal(entidadeNova.getQuestao().longValue()) : null);
			stmt.setString(20, entidadeNova.getTipo_objeto());
			stmt.setString(21, entidadeNova.getCodigo());
			stmt.setString(22, entidadeNova.getAplicacao());
			stmt.setBigDecimal(23, (entidadeNova.getResposta() != null) ? new BigDecimal(entidadeNova.getResposta().longValue()) : null);
			stmt.setString(24, entidadeNova.getTipo());
			stmt.setBigDecimal(25, (entidadeNova.getConceito() != null) ? new BigDecimal(entidadeNova.getConceito().shortValue()) : null);
			stmt.setString(26, entidadeNova.getCodigo1());
			stmt.setString(27, entidadeNova.getCodigo2());
			stmt.setString(28, entidadeNova.getCodigo3());
			stmt.setString(29, entidadeNova.getCodigo4());
			// Only parameter 1 and the new-row positions are registered as outputs. Each type
			// matches that position's setter, as in executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies the procedure's new-row outputs into entidadeNova. As before, a NULL numeric
			// becomes 0 through getLong and getShort.
			entidadeNova.setChave_resp(stmt.getLong(16));
			entidadeNova.setTipo_questionario(stmt.getString(17));
			entidadeNova.setQuestionario(stmt.getString(18));
			entidadeNova.setQuestao(stmt.getLong(19));
			entidadeNova.setTipo_objeto(stmt.getString(20));
			entidadeNova.setCodigo(stmt.getString(21));
			entidadeNova.setAplicacao(stmt.getString(22));
			entidadeNova.setResposta(stmt.getLong(23));
			entidadeNova.setTipo(stmt.getString(24));
			entidadeNova.setConceito(stmt.getShort(25));
			entidadeNova.setCodigo1(stmt.getString(26));
			entidadeNova.setCodigo2(stmt.getString(27));
			entidadeNova.setCodigo3(stmt.getString(28));
			entidadeNova.setCodigo4(stmt.getString(29));
		}
		catch (SQLException e)
		{

			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		return erro;
	}

	/**
	 * Same 29-parameter layout as executePrU, for a_APoU_LY_CONCEITO_RESPOSTA. Neither entity is
	 * modified.
	 */
	@Override
	protected String executePoU(Ly_conceito_resposta entidadeNova, Ly_conceito_resposta entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_CONCEITO_RESPOSTA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave_resp() != null) ? new BigDecimal(entidadeVelha.getChave_resp().longValue()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, (entidadeVelha.getQuestao() != null) ? new BigDecimal(entidadeVelha.getQuestao().longValue()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setBigDecimal(9, (entidadeVelha.getResposta() != null) ? new BigDecimal(entidadeVelha.getResposta().longValue()) : null);
			stmt.setString(10, entidadeVelha.getTipo());
			stmt.setBigDecimal(11, (entidadeVelha.getConceito() != null) ? new BigDecimal(entidadeVelha.getConceito().shortValue()) : null);
			stmt.setString(12, entidadeVelha.getCodigo1());
			stmt.setString(13, entidadeVelha.getCodigo2());
			stmt.setString(14, entidadeVelha.getCodigo3());
			stmt.setString(15, entidadeVelha.getCodigo4());
			stmt.setBigDecimal(16, (entidadeNova.getChave_resp() != null) ? new BigDecimal(entidadeNova.getChave_resp().longValue()) : null);
			stmt.setString(17, entidadeNova.getTipo_questionario());
			stmt.setString(18, entidadeNova.getQuestionario());
			stmt.setBigDecimal(19, (entidadeNova.getQuestao() != null) ? new BigDecimal(entidadeNova.getQuestao().longValue()) : null);
			stmt.setString(20, entidadeNova.getTipo_objeto());
			stmt.setString(21, entidadeNova.getCodigo());
			stmt.setString(22, entidadeNova.getAplicacao());
			stmt.setBigDecimal(23, (entidadeNova.getResposta() != null) ? new BigDecimal(entidadeNova.getResposta().longValue()) : null);
			stmt.setString(24, entidadeNova.getTipo());
			stmt.setBigDecimal(25, (entidadeNova.getConceito() != null) ? new BigDecimal(entidadeNova.getConceito().shortValue()) : null);
			stmt.setString(26, entidadeNova.getCodigo1());
			stmt.setString(27, entidadeNova.getCodigo2());
			stmt.setString(28, entidadeNova.getCodigo3());
			stmt.setString(29, entidadeNova.getCodigo4());
			// Only the error text is an output. Values the procedure assigns to the row parameters
			// are not read.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{

			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		return erro;
	}
	/**
	 * Calls a_APrD_LY_CONCEITO_RESPOSTA for the row being removed, using the same
	 * fifteen-parameter in/out layout as executePrI. Values the procedure returns overwrite
	 * entidade.
	 */
	@Override
	protected String executePrD(Ly_conceito_resposta entidade)
	{
		if(!existeEP("a_APrD_LY_CONCEITO_RESPOSTA"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave_resp() != null) ? new BigDecimal(entidade.getChave_resp().longValue()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, (entidade.getQuestao() != null) ? new BigDecimal(entidade.getQuestao().longValue()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, (entidade.getResposta() != null) ? new BigDecimal(entidade.getResposta().longValue()) : null);
			stmt.setString(10, entidade.getTipo());
			stmt.setBigDecimal(11, (entidade.getConceito() != null) ? new BigDecimal(entidade.getConceito().shortValue()) : null);
			stmt.setString(12, entidade.getCodigo1());
			stmt.setString(13, entidade.getCodigo2());
			stmt.setString(14, entidade.getCodigo3());
			stmt.setString(15, entidade.getCodigo4());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Output copy-back mirrors executePrI, including NULL numerics turning into 0.
			entidade.setChave_resp(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setResposta(stmt.getLong(9));
			entidade.setTipo(stmt.getString(10));
			entidade.setConceito(stmt.getShort(11));
			entidade.setCodigo1(stmt.getString(12));
			entidade.setCodigo2(stmt.getString(13));
			entidade.setCodigo3(stmt.getString(14));
			entidade.setCodigo4(stmt.getString(15));
		}
		catch (SQLException e)
		{

			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		return erro;
	}

	/**
	 * Calls a_APoD_LY_CONCEITO_RESPOSTA with the removed row's values. Only parameter 1 is read
	 * back, so entidade is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_conceito_resposta entidade)
	{
		if(!existeEP("a_APoD_LY_CONCEITO_RESPOSTA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCEITO_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave_resp() != null) ? new BigDecimal(entidade.getChave_resp().longValue()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, (entidade.getQuestao() != null) ? new BigDecimal(entidade.getQuestao().longValue()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, (entidade.getResposta() != null) ? new BigDecimal(entidade.getResposta().longValue()) : null);
			stmt.setString(10, entidade.getTipo());
			stmt.setBigDecimal(11, (entidade.getConceito() != null) ? new BigDecimal(entidade.getConceito().shortValue()) : null);
			stmt.setString(12, entidade.getCodigo1());
			stmt.setString(13, entidade.getCodigo2());
			stmt.setString(14, entidade.getCodigo3());
			stmt.setString(15, entidade.getCodigo4());
			// The only output is the error text; the row values are input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{

			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException( e.getMessage());
			}
				
		}
		// Returns the procedure's parameter 1 text. The null for a missing procedure is returned
		// earlier, by the existeEP check.
		return erro;
	}

}
