/*
 * Implements the persistence rules for the Ly_Desc_Especial table on top of the generic
 * ServicoDAO. It supplies column metadata, field validation, primary-key and reference checks, and
 * calls to optional database procedures around insert, update and delete. validarCampos runs
 * validarNull and validarTamanhoCampos on the entity or entities an operation touches, while
 * validarPrimaryKey and validarForeignKey query the database through getRepositorio(). Every rule
 * failure becomes a LyceumException whose text comes from getErrorMessage. The six execute methods
 * each call their procedure only when existeEP finds it, and pass the thirteen columns in the same
 * order as getDefinicaoColunas, after an error output slot whose value they return.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_desc_especial;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires. The overrides here
 * fill in the table-specific hooks for Ly_desc_especial entities.
 */
public abstract class ServicoDescEspecialDAOBase extends ServicoDAO<Ly_desc_especial> {
	
	/**
	 * Table name used by the generic DAO. It is written in mixed case, while the SQL strings below
	 * use upper-case names for the tables they query.
	 */
	public String getTabela() {
		return "Ly_Desc_Especial";
	}
	
	/**
	 * Builds a fresh list on every call, so callers may modify it without affecting later calls.
	 * The thirteen entries follow the order of stored procedure parameters 2 to 14. Their sizes
	 * match the limits enforced in validarTamanhoCampos: 20 for codes, 10 digits for chave, 15 for
	 * desc_perc_valor, a precision of 14 for the two discounts, 1 for pontualidade_matricula, 3
	 * for num_parcelas and 2 for mes_ini.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		
		// Each column is described by a DataMap with the same three keys: nomeColuna for the
		// database name, tipoColuna for a domain type name, and tamanhoColuna for the size limit.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		
		DataMap tipo_func = new DataMap();
		tipo_func.put("nomeColuna", "TIPO_FUNC");
		tipo_func.put("tipoColuna", "T_CODIGO");
		tipo_func.put("tamanhoColuna", 20);
		listaColunas.add(tipo_func);
		
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		// chave is the only column typed T_NUMERO. It is also the one validarNull lets be empty on
		// insertion.
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
		
		// desc_perc_valor is held as a String of up to 15 characters. It is checked by length, not
		// by numeric precision.
		DataMap desc_perc_valor = new DataMap();
		desc_perc_valor.put("nomeColuna", "DESC_PERC_VALOR");
		desc_perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		desc_perc_valor.put("tamanhoColuna", 15);
		listaColunas.add(desc_perc_valor);
		
		DataMap desconto_matricula = new DataMap();
		desconto_matricula.put("nomeColuna", "DESCONTO_MATRICULA");
		// The two discount columns are the only decimal ones. Their size 14 is applied as a
		// BigDecimal precision after rounding to six decimals.
		desconto_matricula.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		desconto_matricula.put("tamanhoColuna", 14);
		listaColunas.add(desconto_matricula);
		
		DataMap desconto_mensalidade = new DataMap();
		desconto_mensalidade.put("nomeColuna", "DESCONTO_MENSALIDADE");
		desconto_mensalidade.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		desconto_mensalidade.put("tamanhoColuna", 14);
		listaColunas.add(desconto_mensalidade);
		
		DataMap pontualidade_matricula = new DataMap();
		pontualidade_matricula.put("nomeColuna", "PONTUALIDADE_MATRICULA");
		pontualidade_matricula.put("tipoColuna", "T_SIMNAO");
		pontualidade_matricula.put("tamanhoColuna", 1);
		listaColunas.add(pontualidade_matricula);
		
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		
		// num_parcelas and mes_ini are numeric but are size-checked on the length of their decimal
		// string.
		DataMap num_parcelas = new DataMap();
		num_parcelas.put("nomeColuna", "NUM_PARCELAS");
		num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas);
		
		DataMap mes_ini = new DataMap();
		mes_ini.put("nomeColuna", "MES_INI");
		mes_ini.put("tipoColuna", "T_MES");
		mes_ini.put("tamanhoColuna", 2);
		listaColunas.add(mes_ini);
		
		return listaColunas;
	}
	
	/**
	 * Resolves a message key to display text by comparing it against a fixed set of keys, one
	 * block per key. For a known key it uses MensagemLyceum's text unless the lookup returns the
	 * key itself, in which case a built-in Portuguese default is used. An unknown key is returned
	 * unchanged. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.concurso.nao.informado" ) )
		{
			// The lookup is done twice: once to test whether it resolved to something other than
			// the key, and again to return it. A key absent from MensagemLyceum therefore still
			// produces readable text.
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo concurso não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.concurso.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo concurso não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.tipo_func.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo_func não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.tipo_func.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo_func não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.curso.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo curso não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.curso.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.chave.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.chave.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		}
		
		// The unidade_fisica, turno, curriculo, num_parcelas and mes_ini columns have only a size
		// message and no "not informed" message. This matches validarNull, which never requires
		// them.
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.unidade_fisica.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_fisica não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.desc_perc_valor.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo desc_perc_valor não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.desc_perc_valor.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo desc_perc_valor não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.desconto_matricula.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo desconto_matricula não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.desconto_matricula.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo desconto_matricula não permitido.";
		}
		
		// The precisao keys for the discount fields are defined here, but validarTamanhoCampos
		// raises the tamanho key when precision exceeds 14.
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.precisao.campo.desconto_matricula.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo desconto_matricula não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.desconto_mensalidade.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo desconto_mensalidade não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.desconto_mensalidade.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo desconto_mensalidade não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.precisao.campo.desconto_mensalidade.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo desconto_mensalidade não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.campo.pontualidade_matricula.nao.informado" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo pontualidade_matricula não informado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.pontualidade_matricula.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo pontualidade_matricula não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.turno.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turno não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.curriculo.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curriculo não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.num_parcelas.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_parcelas não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.tamanho.campo.mes_ini.nao.permitido" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo mes_ini não permitido.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.descespecial.nao.cadastrado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "DescEspecial não cadastrado.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.descespecial.ja.cadastrado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "DescEspecial já cadastrado.";
		}
		
		// The insercao and alteracao keys below are the ones the foreign-key validators build at
		// runtime from the operation name.
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Concurso associado a DescEspecial.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Concurso associado a DescEspecial.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curso associado a DescEspecial.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curso associado a DescEspecial.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe UnidadeFisica associado a DescEspecial.";
		}
		
		if ( chave.equals( "lyceum.ly_desc_especial.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.descespecial" ) )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe UnidadeFisica associado a DescEspecial.";
		}
		
		// The fallthrough lets callers pass any key safely. The exception text is then the key
		// itself.
		return chave;
	}
	
	
	/**
	 * Checks the required fields in a fixed order and throws on the first one
	 * Validacoes.ehNullOuVazio flags. The error therefore always names only the earliest missing
	 * field. unidade_fisica, turno, curriculo, num_parcelas and mes_ini are never checked here.
	 */
	protected void validarNull(Ly_desc_especial entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.concurso.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getTipo_func()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.tipo_func.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.curso.nao.informado"));


		// chave is required only when validaIdentity is true. validarCampos passes false for
		// insertion, so a new row may arrive without chave, while removal and alteration must
		// carry it.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.chave.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getDesc_perc_valor()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.desc_perc_valor.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getDesconto_matricula()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.desconto_matricula.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getDesconto_mensalidade()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.desconto_mensalidade.nao.informado"));


		if (Validacoes.ehNullOuVazio(entidade.getPontualidade_matricula()))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.campo.pontualidade_matricula.nao.informado"));
	
	}
	
	/**
	 * Checks each field only when it is non-null, so absent optional fields pass. The first field
	 * over its limit throws. The limits match the sizes declared in getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ly_desc_especial entidade)
	{
		if ( entidade.getConcurso() != null && entidade.getConcurso().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.concurso.nao.permitido"));
				
		if ( entidade.getTipo_func() != null && entidade.getTipo_func().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.tipo_func.nao.permitido"));
				
		if ( entidade.getCurso() != null && entidade.getCurso().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.curso.nao.permitido"));
				
		// The length of chave's decimal string is measured, and a minus sign counts. For example,
		// 9999999999 has 10 characters and passes, 12345678901 has 11 and fails, and -999999999
		// has 10 characters and passes.
		if ( entidade.getChave() != null && entidade.getChave().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.chave.nao.permitido"));
				
		if ( entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
				
		if ( entidade.getDesc_perc_valor() != null && entidade.getDesc_perc_valor().length() > 15)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));

		// Apenas valido se o campo está preenchido
		if ( !Validacoes.ehNullOuVazio(entidade.getDesconto_matricula() ) )
		{
			// The value is rounded to six decimal places and trailing zeros are dropped before
			// precision is measured. For example, 12345678.1234567 rounds to 12345678.123457,
			// which has a precision of 14 and passes, while 123456789.123456 has a precision of 15
			// and fails. The value 2.500000 reduces to 2.5, with a precision of 2.
			BigDecimal number = entidade.getDesconto_matricula();
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if( number != null 
					&& number.precision() > 14 )
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.desconto_matricula.nao.permitido"));
		}

		// Apenas valido se o campo está preenchido
		if ( !Validacoes.ehNullOuVazio(entidade.getDesconto_mensalidade() ) )
		{
			// Applies the same rounding and precision-14 rule as desconto_matricula. The rounded
			// value is used only for the check and is not written back to the entity.
			BigDecimal number = entidade.getDesconto_mensalidade();
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if( number != null 
					&& number.precision() > 14 )
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.desconto_mensalidade.nao.permitido"));
		}

		if ( entidade.getPontualidade_matricula() != null && entidade.getPontualidade_matricula().length() > 1)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.pontualidade_matricula.nao.permitido"));
				
		if ( entidade.getTurno() != null && entidade.getTurno().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.turno.nao.permitido"));
				
		if ( entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.curriculo.nao.permitido"));
				
		// Measures the string length of num_parcelas. For example, 999 passes with 3 characters,
		// while 1000 fails with 4.
		if ( entidade.getNum_parcelas() != null && entidade.getNum_parcelas().toString().length() > 3)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
				
		// Measures the string length of mes_ini. For example, 12 passes and 100 fails.
		// Single-digit months such as 5 also pass.
		if ( entidade.getMes_ini() != null && entidade.getMes_ini().toString().length() > 2)
				throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.tamanho.campo.mes_ini.nao.permitido"));
	}
	
	/**
	 * Picks which entity to validate from the operation. Insertion checks only the new entity,
	 * with chave optional. Removal checks only the old entity. Alteration checks the new entity
	 * and then the old one, both with chave required. Any other operation value validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO) {
				validarNull(entidadeNova, false);
				validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
				// Because the new entity is checked first, a problem in both entities is reported
				// for the new one.
				validarNull(entidadeNova, true);
				validarTamanhoCampos(entidadeNova);
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);
	
		}
	}
	
	
	
	/**
	 * Insertion is not checked here. Removal needs a non-null PK that exists in the repository.
	 * Alteration checks existence only when the new entity has a PK, so a null PK on the new
	 * entity passes this step.
	 */
	@Override
	protected void validarPrimaryKey(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
			
			// The null test comes first, so existePK is never called with a null PK. Both a
			// missing and an unknown PK produce the same "não cadastrado" message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_desc_especial.class))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.descespecial.nao.cadastrado"));
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
		 
			// On alteration the new entity's PK is looked up, not the old one's. The row being
			// replaced must therefore share a key that already exists.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_desc_especial.class))
					throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro.descespecial.nao.cadastrado"));
			}
		
		}
		
	}
	
	
	
	/**
	 * Checks that a non-null concurso exists in LY_CONCURSO on insertion or alteration. Removal
	 * and other operations skip the check entirely.
	 */
	protected void validarForeignKeyFkLyDescEspLyConcurso(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
	if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		
		// A null concurso is not checked against LY_CONCURSO. Null concurso values are caught only
		// by validarNull.
		if (entidadeNova.getConcurso() == null)
			return;
 		
		// Na alteração, só valida se o valor mudou
		if (operacao == OperacaoDAO.ALTERACAO) {
			// Skipping unchanged values avoids a query when the field was not edited. If the old
			// concurso is null and the new one is set, equals returns false and the lookup runs.
			if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
				return;
			}
		}
		
        // The query returns a row only when a matching concurso exists. The named parameter is
        // bound from the params map rather than spliced into the SQL.
        String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";

		Map<String, Object> params = new HashMap<>();
		params.put("concurso", entidadeNova.getConcurso());

		// The error key is built from the lower-cased operation name. It matches a defined message
		// only if that name yields insercao or alteracao; otherwise getErrorMessage returns the
		// built key as the text.
		if (!getRepositorio().existeRegistroSql(query.toString(), params))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.descespecial"));

		}
	}
	
	
	
	/**
	 * Applies the same rules as the concurso check, but against LY_CURSO.CURSO. A null curso is
	 * skipped, and on alteration an unchanged curso is skipped.
	 */
	protected void validarForeignKeyFkLyDescEspLyCurso(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
	if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		
		if (entidadeNova.getCurso() == null)
			return;
 		
		// Na alteração, só valida se o valor mudou
		if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}
		}
		
        String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";

		Map<String, Object> params = new HashMap<>();
		params.put("curso", entidadeNova.getCurso());

		if (!getRepositorio().existeRegistroSql(query.toString(), params))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.descespecial"));

		}
	}
	
	
	
	/**
	 * Applies the same rules against LY_UNIDADE_FISICA. Since unidade_fisica is optional in
	 * validarNull, a null value here simply means no reference to verify.
	 */
	protected void validarForeignKeyFkLyDescEspLyUnfis(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
	if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		
		if (entidadeNova.getUnidade_fisica() == null)
			return;
 		
		// Na alteração, só valida se o valor mudou
		if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
				return;
			}
		}
		
        // The entity field unidade_fisica is compared with the column UNIDADE_FIS, which has a
        // different name in the referenced table.
        String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";

		Map<String, Object> params = new HashMap<>();
		params.put("unidade_fisica", entidadeNova.getUnidade_fisica());

		if (!getRepositorio().existeRegistroSql(query.toString(), params))
			throw new LyceumException(getErrorMessage("lyceum.ly_desc_especial.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.descespecial"));

		}
	}
	
	
	
	/**
	 * Runs the three reference checks in a fixed order: concurso, then curso, then unidade física.
	 * The first failure throws, so later references are not checked.
	 */
	@Override
	protected void validarForeignKey(Ly_desc_especial entidadeVelha, Ly_desc_especial entidadeNova, OperacaoDAO operacao) {
		
		validarForeignKeyFkLyDescEspLyConcurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDescEspLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDescEspLyUnfis(entidadeVelha, entidadeNova, operacao);
		
		
	}
	
	

	/**
	 * Calls the a_APrI procedure with the entity's fields and copies each returned value back into
	 * the entity. The procedure can therefore adjust the row before it is used. The method returns
	 * null without touching the entity when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_desc_especial entidade) {
		
		if (!existeEP("a_APrI_Ly_Desc_Especial"))
			return null;
		
		// The connection comes from the repository. Only the statement is closed by
		// try-with-resources, so the connection stays open for the repository to manage.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Uses 14 placeholders: slot 1 is the error output, and slots 2 to 14 carry the thirteen
		// columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Slot 1 has no input value. It is registered below as a VARCHAR output that the
			// procedure fills with an error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getTipo_func());
			stmt.setString(4, entidade.getCurso());
			// chave is passed as a BigDecimal built from its long value, and SQL NULL is sent when
			// it is absent. num_parcelas and mes_ini are converted the same way from their short
			// and byte values.
			stmt.setBigDecimal(5, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto_matricula());
			stmt.setBigDecimal(9, entidade.getDesconto_mensalidade());
			stmt.setString(10, entidade.getPontualidade_matricula());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini().byteValue()) : null);
			
			// Slots 1 to 14 are all registered as outputs, so every column can be rewritten by the
			// procedure. The SQL types mirror the setter used for each slot: VARCHAR for strings,
			// NUMERIC for integers, DECIMAL for discounts and CHAR for pontualidade_matricula.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			
			// Outputs can be read only after execute. Setting the inputs before registering the
			// outputs is therefore harmless.
			stmt.execute();
			
			// The error text is returned to the caller as is. This method does not interpret it or
			// throw on it.
			erro = stmt.getString(1);
			
			// Each output replaces the entity's field, including with null when the procedure
			// returns SQL NULL for a string or decimal column.
			entidade.setConcurso(stmt.getString(2));
			entidade.setTipo_func(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			// A null chave, num_parcelas or mes_ini is checked first and keeps null.
			entidade.setChave(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setUnidade_fisica(stmt.getString(6));
			entidade.setDesc_perc_valor(stmt.getString(7));
			entidade.setDesconto_matricula(stmt.getBigDecimal(8));
			entidade.setDesconto_mensalidade(stmt.getBigDecimal(9));
			entidade.setPontualidade_matricula(stmt.getString(10));
			entidade.setTurno(stmt.getString(11));
			entidade.setCurriculo(stmt.getString(12));
			entidade.setNum_parcelas(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setMes_ini(stmt.getObject(14) == null ? null : stmt.getByte(14));
			
			return erro;
			
		} catch (SQLException e) {
			// Both branches rethrow a TechneApplicationException carrying only the SQL message.
			// The error code is not passed on.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI with the same 14-slot layout as executePrI. Only slot 1 is an output, so the
	 * entity is never changed here and only the procedure's error text is returned.
	 */
	@Override
	protected String executePoI(Ly_desc_especial entidade) {
		if (!existeEP("a_APoI_Ly_Desc_Especial"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getTipo_func());
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto_matricula());
			stmt.setBigDecimal(9, entidade.getDesconto_mensalidade());
			stmt.setString(10, entidade.getPontualidade_matricula());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini().byteValue()) : null);
			
			// Slots 2 to 14 are input-only here. This is why no values are read back after
			// execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
	}

	/**
	 * Calls a_APrU with both versions of the row. Slots 2 to 14 carry the old entity and slots 15
	 * to 27 the new one, each in getDefinicaoColunas order. Only the new values are registered as
	 * outputs, so the procedure may rewrite entidadeNova but never entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_desc_especial entidadeNova, Ly_desc_especial entidadeVelha) {
		if (!existeEP("a_APrU_Ly_Desc_Especial"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Uses 27 placeholders: 1 for the error slot plus 13 for the old columns and 13 for the
		// new ones. Adding a column means shifting every later index.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			// Old values go in slots 2 to 14 as inputs only. None of these slots is registered as
			// an output below.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getTipo_func());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(6, entidadeVelha.getUnidade_fisica());
			stmt.setString(7, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidadeVelha.getDesconto_matricula());
			stmt.setBigDecimal(9, entidadeVelha.getDesconto_mensalidade());
			stmt.setString(10, entidadeVelha.getPontualidade_matricula());
			stmt.setString(11, entidadeVelha.getTurno());
			stmt.setString(12, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(13, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getMes_ini() != null ? new BigDecimal(entidadeVelha.getMes_ini().byteValue()) : null);
			// New values start at slot 15. Slot 15 receives concurso, and slot 27 receives
			// mes_ini.
			stmt.setString(15, entidadeNova.getConcurso());
			stmt.setString(16, entidadeNova.getTipo_func());
			stmt.setString(17, entidadeNova.getCurso());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(19, entidadeNova.getUnidade_fisica());
			stmt.setString(20, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(21, entidadeNova.getDesconto_matricula());
			stmt.setBigDecimal(22, entidadeNova.getDesconto_mensalidade());
			stmt.setString(23, entidadeNova.getPontualidade_matricula());
			stmt.setString(24, entidadeNova.getTurno());
			stmt.setString(25, entidadeNova.getCurriculo());
			stmt.setBigDecimal(26, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(27, entidadeNova.getMes_ini() != null ? new BigDecimal(entidadeNova.getMes_ini().byteValue()) : null);

			// The outputs are slot 1 for the error and slots 15 to 27 for the new row, with the
			// same SQL types the insert procedure uses for the matching columns.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			
			stmt.execute();
			
			erro = stmt.getString(1);

			// The procedure may rewrite the new values, and they replace entidadeNova's fields. SQL
			// NULL in position 18 becomes 0 here; 26 and 27 keep null.
			entidadeNova.setConcurso(stmt.getString(15));
			entidadeNova.setTipo_func(stmt.getString(16));
			entidadeNova.setCurso(stmt.getString(17));
			entidadeNova.setChave(stmt.getLong(18));
			entidadeNova.setUnidade_fisica(stmt.getString(19));
			entidadeNova.setDesc_perc_valor(stmt.getString(20));
			entidadeNova.setDesconto_matricula(stmt.getBigDecimal(21));
			entidadeNova.setDesconto_mensalidade(stmt.getBigDecimal(22));
			entidadeNova.setPontualidade_matricula(stmt.getString(23));
			entidadeNova.setTurno(stmt.getString(24));
			entidadeNova.setCurriculo(stmt.getString(25));
			entidadeNova.setNum_parcelas(stmt.getObject(26) == null ? null : stmt.getShort(26));
			entidadeNova.setMes_ini(stmt.getObject(27) == null ? null : stmt.getByte(27));

			
			return erro;
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU with the same 27-slot old-then-new layout as executePrU. Only slot 1 is
	 * registered as an output, so neither entity is modified and only the error text is returned.
	 */
	@Override
	protected String executePoU(Ly_desc_especial entidadeNova, Ly_desc_especial entidadeVelha) {
		if (!existeEP("a_APoU_Ly_Desc_Especial"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// The parameter order must match executePrU: old row in slots 2 to 14, new row in slots 15
		// to 27.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getTipo_func());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(6, entidadeVelha.getUnidade_fisica());
			stmt.setString(7, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidadeVelha.getDesconto_matricula());
			stmt.setBigDecimal(9, entidadeVelha.getDesconto_mensalidade());
			stmt.setString(10, entidadeVelha.getPontualidade_matricula());
			stmt.setString(11, entidadeVelha.getTurno());
			stmt.setString(12, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(13, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getMes_ini() != null ? new BigDecimal(entidadeVelha.getMes_ini().byteValue()) : null);
			stmt.setString(15, entidadeNova.getConcurso());
			stmt.setString(16, entidadeNova.getTipo_func());
			stmt.setString(17, entidadeNova.getCurso());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(19, entidadeNova.getUnidade_fisica());
			stmt.setString(20, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(21, entidadeNova.getDesconto_matricula());
			stmt.setBigDecimal(22, entidadeNova.getDesconto_mensalidade());
			stmt.setString(23, entidadeNova.getPontualidade_matricula());
			stmt.setString(24, entidadeNova.getTurno());
			stmt.setString(25, entidadeNova.getCurriculo());
			stmt.setBigDecimal(26, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(27, entidadeNova.getMes_ini() != null ? new BigDecimal(entidadeNova.getMes_ini().byteValue()) : null);
			
			// Only the error slot is read back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrD for the row being deleted and lets the procedure rewrite the entity's fields.
	 * The method returns null without calling anything when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_desc_especial entidade) {
		if (!existeEP("a_APrD_Ly_Desc_Especial"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Uses the same 14-parameter layout as executePrI. The procedure's outputs are copied
			// back into the entity the same way, including 0 for SQL NULL in chave; num_parcelas
			// and mes_ini keep null.
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getTipo_func());
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto_matricula());
			stmt.setBigDecimal(9, entidade.getDesconto_mensalidade());
			stmt.setString(10, entidade.getPontualidade_matricula());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini().byteValue()) : null);
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setConcurso(stmt.getString(2));
			entidade.setTipo_func(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setChave(stmt.getLong(5));
			entidade.setUnidade_fisica(stmt.getString(6));
			entidade.setDesc_perc_valor(stmt.getString(7));
			entidade.setDesconto_matricula(stmt.getBigDecimal(8));
			entidade.setDesconto_mensalidade(stmt.getBigDecimal(9));
			entidade.setPontualidade_matricula(stmt.getString(10));
			entidade.setTurno(stmt.getString(11));
			entidade.setCurriculo(stmt.getString(12));
			entidade.setNum_parcelas(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setMes_ini(stmt.getObject(14) == null ? null : stmt.getByte(14));
			
			return erro;
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD with the 14-slot layout. Only slot 1 is an output, so the entity is passed in
	 * but never updated, and the procedure's error text is returned.
	 */
	@Override
	protected String executePoD(Ly_desc_especial entidade) {
		if (!existeEP("a_APoD_Ly_Desc_Especial"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_Ly_Desc_Especial(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getTipo_func());
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto_matricula());
			stmt.setBigDecimal(9, entidade.getDesconto_mensalidade());
			stmt.setString(10, entidade.getPontualidade_matricula());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini().byteValue()) : null);
			
			// Slots 2 to 14 stay input-only, so the procedure cannot write values back into the
			// entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
