/*
 * Holds the column metadata, validation rules and stored-procedure calls for rows of LY_FUNCAO, as
 * an abstract ServicoDAO specialised to Ly_funcao. getDefinicaoColunas describes the fourteen
 * columns, and validarCampos and validarTamanhoCampos enforce the same column limits in code, so a
 * size change must be made in both. validarPrimaryKey and validarReferencias query the repository
 * for the key and for child rows, and throw LyceumException with text from getErrorMessage.
 * getErrorMessage asks MensagemLyceum first and falls back to built-in Portuguese text. The six
 * execute methods each call a procedure named after them and the table, only when existeEP reports
 * it, passing the entity fields positionally and, for some, copying returned values back.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_funcao;

/**
 * Implementacao base de ServicoDAO para a entidade Ly_funcao.
 *
 */

public abstract class ServicoFuncaoDAOBase extends ServicoDAO<Ly_funcao> {

	/**
	 * The physical table name; the six procedure names further down end in the same LY_FUNCAO
	 * suffix, so renaming the table means renaming those calls too.
	 */
	public String getTabela() {
		return "LY_FUNCAO";
	}

	/**
	 * Builds a fresh list on each call with fourteen maps, each holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The order here (FUNCAO, DESCRICAO, FUNCAOBB, TIPO, then
	 * CAMPO_01 to CAMPO_10) is the same order used for procedure parameters 2 to 15 in the execute
	 * methods. The sizes match the limits hard-coded in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list per call, so a caller that changes it does not affect what later calls
		// return.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// FUNCAO is the only column that validarNull requires, and its value is what every
		// child-table reference query binds as :funcao.
		DataMap funcao = new DataMap();
		funcao.put("nomeColuna","FUNCAO");
		funcao.put("tipoColuna","T_CODIGO");
		// The 20 here matches the funcao length check in validarTamanhoCampos, which is written
		// out separately.
		funcao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(funcao);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFALARGE");
		// DESCRICAO is the widest column, 100, matching the descricao limit in
		// validarTamanhoCampos.
		descricao.put("tamanhoColuna",Integer.valueOf(100));
		listaColunas.add(descricao);

		DataMap funcaobb = new DataMap();
		funcaobb.put("nomeColuna","FUNCAOBB");
		funcaobb.put("tipoColuna","T_ALFAMEDIUM");
		// FUNCAOBB allows 50, matching the funcaobb limit in validarTamanhoCampos.
		funcaobb.put("tamanhoColuna",Integer.valueOf(50));
		listaColunas.add(funcaobb);

		DataMap tipo = new DataMap();
		tipo.put("nomeColuna","TIPO");
		// TIPO gives the plain type name varchar, while every other column gives a T_ type name;
		// size 40 matches the tipo check.
		tipo.put("tipoColuna","varchar");
		tipo.put("tamanhoColuna",Integer.valueOf(40));
		listaColunas.add(tipo);

		// CAMPO_01 through CAMPO_10 all share type T_CODIGO and size 20, and each has its own
		// 20-character check in validarTamanhoCampos.
		DataMap campo_01 = new DataMap();
		campo_01.put("nomeColuna","CAMPO_01");
		campo_01.put("tipoColuna","T_CODIGO");
		campo_01.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_01);

		DataMap campo_02 = new DataMap();
		campo_02.put("nomeColuna","CAMPO_02");
		campo_02.put("tipoColuna","T_CODIGO");
		campo_02.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_02);

		DataMap campo_03 = new DataMap();
		campo_03.put("nomeColuna","CAMPO_03");
		campo_03.put("tipoColuna","T_CODIGO");
		campo_03.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_03);

		DataMap campo_04 = new DataMap();
		campo_04.put("nomeColuna","CAMPO_04");
		campo_04.put("tipoColuna","T_CODIGO");
		campo_04.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_04);

		DataMap campo_05 = new DataMap();
		campo_05.put("nomeColuna","CAMPO_05");
		campo_05.put("tipoColuna","T_CODIGO");
		campo_05.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_05);

		DataMap campo_06 = new DataMap();
		campo_06.put("nomeColuna","CAMPO_06");
		campo_06.put("tipoColuna","T_CODIGO");
		campo_06.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_06);

		DataMap campo_07 = new DataMap();
		campo_07.put("nomeColuna","CAMPO_07");
		campo_07.put("tipoColuna","T_CODIGO");
		campo_07.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_07);

		DataMap campo_08 = new DataMap();
		campo_08.put("nomeColuna","CAMPO_08");
		campo_08.put("tipoColuna","T_CODIGO");
		campo_08.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_08);

		DataMap campo_09 = new DataMap();
		campo_09.put("nomeColuna","CAMPO_09");
		campo_09.put("tipoColuna","T_CODIGO");
		campo_09.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_09);

		DataMap campo_10 = new DataMap();
		campo_10.put("nomeColuna","CAMPO_10");
		campo_10.put("tipoColuna","T_CODIGO");
		campo_10.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(campo_10);

		// Always fourteen entries; nothing here reads the database or the entity.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it calls MensagemLyceum.get; if that
	 * returns something other than the key itself, that text wins, otherwise the built-in
	 * Portuguese default is used. A key matching no branch is returned unchanged. Example: for the
	 * funcao not-informed key, if MensagemLyceum.get returns the key as is, the result is "Campo
	 * funcao não informado.". A null chave throws NullPointerException at the first equals. A
	 * matched key calls MensagemLyceum.get up to twice.
	 */
	public String getErrorMessage(String chave) {
		// The keys are all distinct, so branch order does not change the result, only how many
		// comparisons run before a match.
		if(chave.equals("lyceum.ly_funcao.cadastro.campo.funcao.nao.informado")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo funcao não informado.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.funcao.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo funcao não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.descricao.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo descricao não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.funcaobb.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo funcaobb não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.tipo.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo tipo não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_01.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_01 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_02.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_02 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_03.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_03 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_04.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_04 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_05.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_05 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_06.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_06 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_07.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_07 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_08.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_08 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_09.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_09 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.tamanho.campo.campo_10.nao.permitido")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo campo_10 não permitido.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.funcao.nao.cadastrado")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Funcao não cadastrado.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.funcao.ja.cadastrado")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Funcao já cadastrado.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.categoriadocente")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a CategoriaDocente.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.categoriadocente")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a CategoriaDocente.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.chcategoria")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a ChCategoria.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.chcategoria")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a ChCategoria.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.docentefuncaoglp")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a DocenteFuncaoGlp.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.docentefuncaoglp")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a DocenteFuncaoGlp.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.auxturmaserie")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a Auxturmaserie.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.auxturmaserie")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a Auxturmaserie.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.conveniadacontatos")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a ConveniadaContatos.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.conveniadacontatos")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a ConveniadaContatos.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.estagioempresa")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a EstagioEmpresa.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.estagioempresa")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a EstagioEmpresa.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.histestagioempresa")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a HistestagioEmpresa.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.histestagioempresa")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a HistestagioEmpresa.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.lotacao")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a Lotacao.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.lotacao")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a Lotacao.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.responsavelcurso")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a ResponsavelCurso.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.responsavelcurso")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a ResponsavelCurso.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.padacesfuncao")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a PadacesFuncao.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.padacesfuncao")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a PadacesFuncao.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.respcurriculo")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a RespCurriculo.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.respcurriculo")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a RespCurriculo.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.valorglp")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe Funcao associado a ValorGlp.";
 else 
 if(chave.equals("lyceum.ly_funcao.cadastro.alteracao.nao.permitida.existe.funcao.associado.a.valorglp")) 
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe Funcao associado a ValorGlp.";
 else
			return chave;
	}

	/**
	 * The only required field is funcao; Validacoes.ehNullOuVazio decides what counts as empty.
	 * Every other field may be null and is then skipped by the length checks. The entity itself
	 * must not be null, since getFuncao is called on it directly.
	 */
	protected void validarNull(Ly_funcao entidade, boolean validaIdentity) {
		// Going through getErrorMessage lets a MensagemLyceum entry replace the default "Campo
		// funcao não informado." text.
		if(Validacoes.ehNullOuVazio(entidade.getFuncao())) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.campo.funcao.nao.informado"));
	}


	/**
	 * Checks each non-null field against its column size with String.length, in column order, and
	 * stops at the first field over the limit. Example: a descricao of 101 characters throws with
	 * the descricao size key, while exactly 100 passes. Null fields always pass, and an empty
	 * string passes every check here. The limits repeat the tamanhoColuna values from
	 * getDefinicaoColunas and must be kept in step with them by hand.
	 */
	protected void validarTamanhoCampos(Ly_funcao entidade) {
		// Checked first, so when funcao and a later field are both too long, only the funcao
		// message is reported.
		if(entidade.getFuncao() != null && entidade.getFuncao().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.funcao.nao.permitido"));
		// Limit 100, the largest of the fourteen checks.
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.descricao.nao.permitido"));
		// Limit 50 for funcaobb.
		if(entidade.getFuncaobb() != null && entidade.getFuncaobb().length() > 50) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.funcaobb.nao.permitido"));
		// Limit 40 for tipo, the column whose type is given as varchar in getDefinicaoColunas.
		if(entidade.getTipo() != null && entidade.getTipo().length() > 40) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.tipo.nao.permitido"));
		// From here on each of the ten CAMPO fields has the same limit of 20, each with its own
		// message key.
		if(entidade.getCampo_01() != null && entidade.getCampo_01().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_01.nao.permitido"));
		if(entidade.getCampo_02() != null && entidade.getCampo_02().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_02.nao.permitido"));
		if(entidade.getCampo_03() != null && entidade.getCampo_03().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_03.nao.permitido"));
		if(entidade.getCampo_04() != null && entidade.getCampo_04().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_04.nao.permitido"));
		if(entidade.getCampo_05() != null && entidade.getCampo_05().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_05.nao.permitido"));
		// A CAMPO_06 value of 21 characters fails here only if every field above it passed.
		if(entidade.getCampo_06() != null && entidade.getCampo_06().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_06.nao.permitido"));
		if(entidade.getCampo_07() != null && entidade.getCampo_07().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_07.nao.permitido"));
		if(entidade.getCampo_08() != null && entidade.getCampo_08().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_08.nao.permitido"));
		if(entidade.getCampo_09() != null && entidade.getCampo_09().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_09.nao.permitido"));
		// Last check; if it passes, the method returns with no effect on the entity.
		if(entidade.getCampo_10() != null && entidade.getCampo_10().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.tamanho.campo.campo_10.nao.permitido"));
	}


	/**
	 * Chooses which entity to validate from the operation. Insertion checks only the new entity,
	 * removal only the old one, and alteration checks both, new first, so a bad new value is
	 * reported before any problem in the stored old value. Any other OperacaoDAO value validates
	 * nothing. The entity used for a branch must not be null.
	 */
	@Override
	protected void validarCampos(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			// The false argument and the true passed for removal and alteration make no difference
			// inside validarNull as written.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is checked, because the new one plays no part in a
			// delete.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// The new values are validated before the old ones, so the error seen by the user
			// concerns what they typed.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			// Old values are also checked, so a stored row that breaks the current limits blocks
			// alteration as well.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Uses the repository's existePK per operation. Removal requires a non-null key that exists.
	 * Alteration throws only when the new entity's key is non-null and missing, so a null key
	 * passes. Insertion throws only when the new key is non-null and already present, so a null
	 * key also passes here. Removal and alteration share the not-registered message, and insertion
	 * uses the already-registered one.
	 */
	@Override
	protected void validarPrimaryKey(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// A null key on removal is rejected before the repository is queried, because the ||
			// short-circuits.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_funcao.class)) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.funcao.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// Checks the new entity's key, not the old one's, so on alteration the key carried by
			// entidadeNova must already exist in LY_FUNCAO.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(),Ly_funcao.class)) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.funcao.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.INSERCAO) {
			// The reverse test of the alteration case: finding the key is the error.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(),Ly_funcao.class)) throw new LyceumException(getErrorMessage("lyceum.ly_funcao.cadastro.funcao.ja.cadastrado"));
		}

	}


	//fk_categoria_docente_funcao
	protected void validarReferenceFkCategoriaDocenteFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked; for insertion and alteration the method returns without
		// querying LY_CATEGORIA_DOCENTE.
		if(operacao == OperacaoDAO.REMOCAO) {
			// SELECT DISTINCT 1 only tests whether at least one child row exists; the :funcao name
			// is bound from the params map below.
			String query = " SELECT DISTINCT 1 FROM LY_CATEGORIA_DOCENTE WHERE  LY_CATEGORIA_DOCENTE.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			// The old entity's funcao is bound, since on removal that is the row being deleted.
			params.put("funcao",entidadeVelha.getFuncao());
			// The key is built from the operation's toString, lower-cased. If it yields REMOCAO,
			// the key becomes
			// lyceum.ly_funcao.cadastro.remocao.nao.permitida.existe.funcao.associado.a.categoriadocente,
			// which matches a branch in getErrorMessage. Calling toString on a String returns the
			// same text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.categoriadocente").toString()));
		}
	}

	//fk_ch_categoria_funcao
	protected void validarReferenceFkChCategoriaFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Same pattern as the category check: removal only, with an existence query against
		// LY_CH_CATEGORIA.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CH_CATEGORIA WHERE  LY_CH_CATEGORIA.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// The key suffix chcategoria must match the getErrorMessage branch exactly, or the raw
			// key is shown instead of text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.chcategoria").toString()));
		}
	}

	//fk_docente_glp_funcao
	protected void validarReferenceFkDocenteGlpFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; the other operations skip this table.
		if(operacao == OperacaoDAO.REMOCAO) {
			// This child table links through FUNCAO_GLP rather than a column named FUNCAO, though
			// the bound parameter is still named funcao.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_FUNCAO_GLP WHERE  LY_DOCENTE_FUNCAO_GLP.FUNCAO_GLP = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix docentefuncaoglp selects the DocenteFuncaoGlp message in getErrorMessage.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.docentefuncaoglp").toString()));
		}
	}

	//fk_LY_AUXTURSERIE_LY_FUNCA_0
	protected void validarReferenceFkLyAuxturserieLyFunca0(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_AUXTURMASERIE for rows pointing at the old funcao.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_AUXTURMASERIE WHERE  LY_AUXTURMASERIE.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix auxturmaserie must stay in step with the matching getErrorMessage key.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.auxturmaserie").toString()));
		}
	}

	//fk_LY_CONV_CONTAT_LY_FUNCAO
	protected void validarReferenceFkLyConvContatLyFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks contact rows in LY_CONVENIADA_CONTATOS.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA_CONTATOS WHERE  LY_CONVENIADA_CONTATOS.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix conveniadacontatos selects the ConveniadaContatos text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.conveniadacontatos").toString()));
		}
	}

	//fk_LY_ESTAGIO_EMP_LY_FUNCAO
	protected void validarReferenceFkLyEstagioEmpLyFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_ESTAGIO_EMPRESA.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_EMPRESA WHERE  LY_ESTAGIO_EMPRESA.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix estagioempresa selects the EstagioEmpresa text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.estagioempresa").toString()));
		}
	}

	//fk_LY_HISTEST_EMP_LY_FUNCAO
	protected void validarReferenceFkLyHistestEmpLyFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_HISTESTAGIO_EMPRESA.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_HISTESTAGIO_EMPRESA WHERE  LY_HISTESTAGIO_EMPRESA.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix histestagioempresa selects the HistestagioEmpresa text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.histestagioempresa").toString()));
		}
	}

	//fk_LY_LOTACAO_LY_FUNCA_0
	protected void validarReferenceFkLyLotacaoLyFunca0(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_LOTACAO.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_LOTACAO WHERE  LY_LOTACAO.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix lotacao selects the Lotacao text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.lotacao").toString()));
		}
	}

	//fk_LY_RESP_CURSO_LY_FUNCA_0
	protected void validarReferenceFkLyRespCursoLyFunca0(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_RESPONSAVEL_CURSO.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_RESPONSAVEL_CURSO WHERE  LY_RESPONSAVEL_CURSO.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix responsavelcurso selects the ResponsavelCurso text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.responsavelcurso").toString()));
		}
	}

	//fk_padacesfuncao_funcao
	protected void validarReferenceFkPadacesFuncaoFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_PADACES_FUNCAO.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_PADACES_FUNCAO WHERE  LY_PADACES_FUNCAO.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix padacesfuncao selects the PadacesFuncao text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.padacesfuncao").toString()));
		}
	}

	//fk_resp_curriculo_funcao
	protected void validarReferenceFkRespCurriculoFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_RESP_CURRICULO.FUNCAO.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_RESP_CURRICULO WHERE  LY_RESP_CURRICULO.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix respcurriculo selects the RespCurriculo text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.respcurriculo").toString()));
		}
	}

	//fk_valor_glp_funcao
	protected void validarReferenceFkValorGlpFuncao(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// Removal only; checks LY_VALOR_GLP.FUNCAO, the last of the twelve child tables.
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_VALOR_GLP WHERE  LY_VALOR_GLP.FUNCAO = :funcao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("funcao",entidadeVelha.getFuncao());
			// Suffix valorglp selects the ValorGlp text.
			if(this.getRepositorio().existeRegistroSql(query.toString(),params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_funcao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.funcao.associado.a.valorglp").toString()));
		}
	}

	/**
	 * Runs the twelve child-table checks in a fixed order. The first one that finds a referencing
	 * row throws, so the later queries do not run and the message names the first blocking table
	 * in this order. For operations other than removal, each check returns at once and no query is
	 * issued.
	 */
	@Override
	protected void validarReferencias(Ly_funcao entidadeVelha, Ly_funcao entidadeNova, OperacaoDAO operacao) {
		// First in order, so a funcao referenced by several tables is reported as blocked by
		// LY_CATEGORIA_DOCENTE when it has rows there.
		this.validarReferenceFkCategoriaDocenteFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkChCategoriaFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkDocenteGlpFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAuxturserieLyFunca0(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyConvContatLyFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyEstagioEmpLyFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHistestEmpLyFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyLotacaoLyFunca0(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyRespCursoLyFunca0(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkPadacesFuncaoFuncao(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkRespCurriculoFuncao(entidadeVelha, entidadeNova, operacao);
		// Last check; reached only when none of the eleven tables above has a referencing row.
		this.validarReferenceFkValorGlpFuncao(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_FUNCAO with the entity's fourteen fields, then overwrites every field of the
	 * entity with what the procedure returns in the same positions. The return value is null when
	 * the procedure does not exist, otherwise whatever the procedure leaves in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_funcao entidade) {
		// A null return means no procedure was called, as opposed to a procedure that ran and
		// returned its own text in parameter 1.
		if (!this.existeEP("a_APrI_LY_FUNCAO")) return null;
		// The connection belongs to the repository and is not closed here; only the statement is
		// closed by the try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		// The empty string is never returned: either execute succeeds and parameter 1 replaces it,
		// or an exception is thrown.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Fifteen placeholders: 1 is the error text, and 2 to 15 carry the entity fields in
			// column-definition order. Adding a column means changing the placeholder count, the
			// setString indexes, the registerOutParameter indexes and the copy-back below
			// together.
			// Parameter 1 is sent as null and read back as the procedure's error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getFuncao());
			stmt.setString(3,entidade.getDescricao());
			stmt.setString(4,entidade.getFuncaobb());
			stmt.setString(5,entidade.getTipo());
			stmt.setString(6,entidade.getCampo_01());
			stmt.setString(7,entidade.getCampo_02());
			stmt.setString(8,entidade.getCampo_03());
			stmt.setString(9,entidade.getCampo_04());
			stmt.setString(10,entidade.getCampo_05());
			stmt.setString(11,entidade.getCampo_06());
			stmt.setString(12,entidade.getCampo_07());
			stmt.setString(13,entidade.getCampo_08());
			stmt.setString(14,entidade.getCampo_09());
			stmt.setString(15,entidade.getCampo_10());
			// Registering all fifteen positions after setting them makes each one both input and
			// output, which is what allows the copy-back into the entity below.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			// Runs the procedure; any database error surfaces in the catch block below rather than
			// through parameter 1.
			stmt.execute();
			// Read before the fields, but the order of getString calls on output parameters has no
			// effect on the values.
			erro = stmt.getString(1);
			// Each setter takes the returned value as is, so a procedure that returns null in a
			// position clears that field, including funcao.
			entidade.setFuncao(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFuncaobb(stmt.getString(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setCampo_01(stmt.getString(6));
			entidade.setCampo_02(stmt.getString(7));
			entidade.setCampo_03(stmt.getString(8));
			entidade.setCampo_04(stmt.getString(9));
			entidade.setCampo_05(stmt.getString(10));
			entidade.setCampo_06(stmt.getString(11));
			entidade.setCampo_07(stmt.getString(12));
			entidade.setCampo_08(stmt.getString(13));
			entidade.setCampo_09(stmt.getString(14));
			entidade.setCampo_10(stmt.getString(15));
		} catch (SQLException e) {
			// Whatever the vendor error code, above or at most 50000, the result is the same
			// TechneApplicationException carrying only the message text, without the error code or
			// the original SQLException.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Either null from the existence check is not reached here, or the procedure's parameter 1
		// text, which may itself be null.
		return erro;
	}

	/**
	 * Same fifteen-parameter layout as executePrI, but only parameter 1 is registered for output,
	 * so the entity is sent as input and is never changed by this call.
	 */
	@Override
	protected String executePoI(Ly_funcao entidade) {
		// Returns null without touching the connection when a_APoI_LY_FUNCAO is not found.
		if (!this.existeEP("a_APoI_LY_FUNCAO")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The placeholder count must match the procedure's signature: one error parameter plus
		// fourteen fields.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getFuncao());
			stmt.setString(3,entidade.getDescricao());
			stmt.setString(4,entidade.getFuncaobb());
			stmt.setString(5,entidade.getTipo());
			stmt.setString(6,entidade.getCampo_01());
			stmt.setString(7,entidade.getCampo_02());
			stmt.setString(8,entidade.getCampo_03());
			stmt.setString(9,entidade.getCampo_04());
			stmt.setString(10,entidade.getCampo_05());
			stmt.setString(11,entidade.getCampo_06());
			stmt.setString(12,entidade.getCampo_07());
			stmt.setString(13,entidade.getCampo_08());
			stmt.setString(14,entidade.getCampo_09());
			stmt.setString(15,entidade.getCampo_10());
			// Only the error text is read back; values the procedure may change in positions 2 to
			// 15 are not seen by the caller.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			// This text is the method's result; an empty or null value is passed on unchanged.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// The same rethrow as in executePrI: any SQLException becomes a
			// TechneApplicationException with only its message.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_FUNCAO with twenty-nine parameters: 1 is the error text, 2 to 15 the old
	 * entity's fields and 16 to 29 the new one's, each block in column-definition order. The
	 * method takes the new entity first, but the procedure receives the old values first. Only the
	 * new block is registered for output and copied back into entidadeNova; entidadeVelha is left
	 * as it was.
	 */
	@Override
	protected String executePrU(Ly_funcao entidadeNova, Ly_funcao entidadeVelha) {
		// A null return means a_APrU_LY_FUNCAO was not found and nothing was sent.
		if (!this.existeEP("a_APrU_LY_FUNCAO")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Twenty-nine placeholders: 1 + 14 old + 14 new. Adding a column shifts every index in the
		// new block by one and adds one to each block.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// Old values start at index 2, the same positions the insert and delete procedures use
			// for their single entity.
			stmt.setString(2,entidadeVelha.getFuncao());
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setString(4,entidadeVelha.getFuncaobb());
			stmt.setString(5,entidadeVelha.getTipo());
			stmt.setString(6,entidadeVelha.getCampo_01());
			stmt.setString(7,entidadeVelha.getCampo_02());
			stmt.setString(8,entidadeVelha.getCampo_03());
			stmt.setString(9,entidadeVelha.getCampo_04());
			stmt.setString(10,entidadeVelha.getCampo_05());
			stmt.setString(11,entidadeVelha.getCampo_06());
			stmt.setString(12,entidadeVelha.getCampo_07());
			stmt.setString(13,entidadeVelha.getCampo_08());
			stmt.setString(14,entidadeVelha.getCampo_09());
			stmt.setString(15,entidadeVelha.getCampo_10());
			// The new block starts at 16 = 2 + 14; for example the new CAMPO_10 lands at 29.
			stmt.setString(16,entidadeNova.getFuncao());
			stmt.setString(17,entidadeNova.getDescricao());
			stmt.setString(18,entidadeNova.getFuncaobb());
			stmt.setString(19,entidadeNova.getTipo());
			stmt.setString(20,entidadeNova.getCampo_01());
			stmt.setString(21,entidadeNova.getCampo_02());
			stmt.setString(22,entidadeNova.getCampo_03());
			stmt.setString(23,entidadeNova.getCampo_04());
			stmt.setString(24,entidadeNova.getCampo_05());
			stmt.setString(25,entidadeNova.getCampo_06());
			stmt.setString(26,entidadeNova.getCampo_07());
			stmt.setString(27,entidadeNova.getCampo_08());
			stmt.setString(28,entidadeNova.getCampo_09());
			stmt.setString(29,entidadeNova.getCampo_10());
			// Positions 2 to 15 are not registered, so the old values are input only and the
			// procedure cannot hand back changes to the old entity.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The copy-back overwrites the new entity's fields with positions 16 to 29, so any
			// value the procedure changes there is what the caller sees, and a returned null
			// clears the field.
			entidadeNova.setFuncao(stmt.getString(16));
			entidadeNova.setDescricao(stmt.getString(17));
			entidadeNova.setFuncaobb(stmt.getString(18));
			entidadeNova.setTipo(stmt.getString(19));
			entidadeNova.setCampo_01(stmt.getString(20));
			entidadeNova.setCampo_02(stmt.getString(21));
			entidadeNova.setCampo_03(stmt.getString(22));
			entidadeNova.setCampo_04(stmt.getString(23));
			entidadeNova.setCampo_05(stmt.getString(24));
			entidadeNova.setCampo_06(stmt.getString(25));
			entidadeNova.setCampo_07(stmt.getString(26));
			entidadeNova.setCampo_08(stmt.getString(27));
			entidadeNova.setCampo_09(stmt.getString(28));
			entidadeNova.setCampo_10(stmt.getString(29));
		} catch (SQLException e) {
			// Any SQLException, whatever its code, becomes a TechneApplicationException with only
			// its message.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The procedure's parameter 1 text, or the exception above; the empty initial value is
		// never returned.
		return erro;
	}

	/**
	 * Same twenty-nine-parameter layout as executePrU, old block then new block, but only
	 * parameter 1 is registered for output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_funcao entidadeNova, Ly_funcao entidadeVelha) {
		// Returns null without a call when a_APoU_LY_FUNCAO is not found.
		if (!this.existeEP("a_APoU_LY_FUNCAO")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The placeholder count and both field blocks must stay aligned with executePrU if columns
		// change.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getFuncao());
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setString(4,entidadeVelha.getFuncaobb());
			stmt.setString(5,entidadeVelha.getTipo());
			stmt.setString(6,entidadeVelha.getCampo_01());
			stmt.setString(7,entidadeVelha.getCampo_02());
			stmt.setString(8,entidadeVelha.getCampo_03());
			stmt.setString(9,entidadeVelha.getCampo_04());
			stmt.setString(10,entidadeVelha.getCampo_05());
			stmt.setString(11,entidadeVelha.getCampo_06());
			stmt.setString(12,entidadeVelha.getCampo_07());
			stmt.setString(13,entidadeVelha.getCampo_08());
			stmt.setString(14,entidadeVelha.getCampo_09());
			stmt.setString(15,entidadeVelha.getCampo_10());
			// The new entity's values start at index 16, after the fourteen old ones.
			stmt.setString(16,entidadeNova.getFuncao());
			stmt.setString(17,entidadeNova.getDescricao());
			stmt.setString(18,entidadeNova.getFuncaobb());
			stmt.setString(19,entidadeNova.getTipo());
			stmt.setString(20,entidadeNova.getCampo_01());
			stmt.setString(21,entidadeNova.getCampo_02());
			stmt.setString(22,entidadeNova.getCampo_03());
			stmt.setString(23,entidadeNova.getCampo_04());
			stmt.setString(24,entidadeNova.getCampo_05());
			stmt.setString(25,entidadeNova.getCampo_06());
			stmt.setString(26,entidadeNova.getCampo_07());
			stmt.setString(27,entidadeNova.getCampo_08());
			stmt.setString(28,entidadeNova.getCampo_09());
			stmt.setString(29,entidadeNova.getCampo_10());
			// Only the error text comes back; changes the procedure makes to positions 2 to 29 are
			// not read.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException with its message alone.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's parameter 1 text unchanged, which may be null.
		return erro;
	}

	/**
	 * Calls a_APrD_LY_FUNCAO with the entity's fourteen fields in positions 2 to 15, all
	 * registered for output, then overwrites the entity with the returned values, the same
	 * exchange as executePrI.
	 */
	@Override
	protected String executePrD(Ly_funcao entidade) {
		// A null return means the delete procedure was not found and the entity is untouched.
		if (!this.existeEP("a_APrD_LY_FUNCAO")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Fifteen placeholders: the error text plus one per column.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as null and read back as the procedure's error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getFuncao());
			stmt.setString(3,entidade.getDescricao());
			stmt.setString(4,entidade.getFuncaobb());
			stmt.setString(5,entidade.getTipo());
			stmt.setString(6,entidade.getCampo_01());
			stmt.setString(7,entidade.getCampo_02());
			stmt.setString(8,entidade.getCampo_03());
			stmt.setString(9,entidade.getCampo_04());
			stmt.setString(10,entidade.getCampo_05());
			stmt.setString(11,entidade.getCampo_06());
			stmt.setString(12,entidade.getCampo_07());
			stmt.setString(13,entidade.getCampo_08());
			stmt.setString(14,entidade.getCampo_09());
			stmt.setString(15,entidade.getCampo_10());
			// Every position is registered for output so the procedure can return changed field
			// values.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			stmt.execute();
			// The error text is taken from parameter 1 after execution.
			erro = stmt.getString(1);
			// The entity's fields are replaced in column order, and a returned null clears the
			// field.
			entidade.setFuncao(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFuncaobb(stmt.getString(4));
			entidade.setTipo(stmt.getString(5));
			entidade.setCampo_01(stmt.getString(6));
			entidade.setCampo_02(stmt.getString(7));
			entidade.setCampo_03(stmt.getString(8));
			entidade.setCampo_04(stmt.getString(9));
			entidade.setCampo_05(stmt.getString(10));
			entidade.setCampo_06(stmt.getString(11));
			entidade.setCampo_07(stmt.getString(12));
			entidade.setCampo_08(stmt.getString(13));
			entidade.setCampo_09(stmt.getString(14));
			entidade.setCampo_10(stmt.getString(15));
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying only its message.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's parameter 1 text.
		return erro;
	}

	/**
	 * Calls a_APoD_LY_FUNCAO with the same fifteen-parameter layout, registering only parameter 1
	 * for output, so the entity is sent but not updated.
	 */
	@Override
	protected String executePoD(Ly_funcao entidade) {
		// Returns null without a call when a_APoD_LY_FUNCAO is not found.
		if (!this.existeEP("a_APoD_LY_FUNCAO")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The placeholder count must stay at one error parameter plus one per column, in
		// column-definition order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FUNCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getFuncao());
			stmt.setString(3,entidade.getDescricao());
			stmt.setString(4,entidade.getFuncaobb());
			stmt.setString(5,entidade.getTipo());
			stmt.setString(6,entidade.getCampo_01());
			stmt.setString(7,entidade.getCampo_02());
			stmt.setString(8,entidade.getCampo_03());
			stmt.setString(9,entidade.getCampo_04());
			stmt.setString(10,entidade.getCampo_05());
			stmt.setString(11,entidade.getCampo_06());
			stmt.setString(12,entidade.getCampo_07());
			stmt.setString(13,entidade.getCampo_08());
			stmt.setString(14,entidade.getCampo_09());
			stmt.setString(15,entidade.getCampo_10());
			// Only the error position is output; the field positions are input only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			// The procedure's error text, possibly null, becomes the result.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Same handling as the other five calls: the SQLException's message is rethrown in a
			// TechneApplicationException.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The last of the six procedure wrappers; it returns the procedure's text or, through the
		// check at the top, null when the procedure does not exist.
		return erro;
	}


}
