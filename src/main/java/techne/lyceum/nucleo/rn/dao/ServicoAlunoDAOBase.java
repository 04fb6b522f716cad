/*
 * Validates and stores LY_ALUNO student rows for the ServicoDAO framework, supplying the table
 * name, a 42-entry column description and the hooks it overrides. validarCampos checks required
 * fields and lengths, validarPrimaryKey checks whether the key exists, validarForeignKey confirms
 * that each new or changed reference value exists in its parent table, and validarReferencias
 * refuses a removal while any of 90 child tables still holds the student's ALUNO. Every failure
 * throws LyceumException with text from getErrorMessage, which prefers MensagemLyceum over
 * built-in Portuguese defaults. The six execute hooks call optional stored procedures by position.
 * executePrI, executePrU and executePrD copy the procedure's output values back into the entity,
 * while executePoI, executePoU and executePoD only return the error text.
 */
package techne.lyceum.nucleo.rn.dao;
import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import techne.TechneApplicationException;
import java.sql.Types;

// Validation rules for student records: required-field checks, field length limits,
// primary key checks and foreign key checks.
/*
 * Validation methods that check whether an Ly_aluno record is still referenced by other tables
 * before it is removed.
 */
/*
 * Validates foreign-key references to the student table before a student record is removed.
 * Each method checks one related table for rows that point at the student.
 */
/**
 * Base DAO for the student table: table name and column definitions.
 *
 * Abstract, so it is only ever used through a subclass. The one member declared here is
 * getErrorMessage, which maps message keys to display text. Every key it recognises starts with
 * "lyceum.ly_aluno.cadastro.", so a key with any other prefix always comes back unchanged.
 *
 * Checks that guard foreign-key and reference rules for the Ly_aluno entity, which run on insert,
 * update and removal.
 *
 * Base for the student service. Each validarReference method guards one table that stores a
 * student's ALUNO value, and refuses removal while any row there still holds it. Insertions and
 * updates pass through every one of these methods without a query.
 *
 * This is the base data access for Ly_aluno. It holds the reference checks run before a change is
 * applied and the hook that calls the a_APrI_LY_ALUNO procedure.
 *
 * Calls the a_APoI_LY_ALUNO and a_APrU_LY_ALUNO stored procedures for a Ly_aluno, binding every
 * column by position. The procedure signatures and the setter order here must change together.
 *
 * Hooks around updates and deletes of Ly_aluno. Each method runs an optional stored procedure and
 * returns the message the procedure writes to position 1. The 42 entity fields are always bound in
 * one fixed order. A field added or moved must change at the same position in all three calls, in
 * both halves of the update call, and in each placeholder count.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno>  {
	/**
	 * The table name is a fixed literal. Two checks further down also name LY_ALUNO directly in
	 * their SQL: the REF_ALUNO_ANT parent lookup and the REF_ALUNO_ANT self-reference removal
	 * check. Renaming the table therefore means editing those query strings as well as this value.
	 */
	public String getTabela() {
		return "LY_ALUNO";
	}

	/**
	 * Builds a new list of 42 DataMap entries, one per column, each holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The order is the order in which the execute hooks bind fields to
	 * procedure positions 2 through 43, so ALUNO is at 2 and NOME_SOCIAL at 43. The sizes equal
	 * the limits hard-coded in validarTamanhoCampos, so a column change must be made in the list,
	 * in the length checks and in every procedure call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// ALUNO is the first field validarNull requires, and it is the value every removal check
		// searches for in the child tables. Its size of 20 is the same limit validarTamanhoCampos
		// applies to getAluno(), so a 21-character code is refused before any query runs.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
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
		// For numeric columns such as SERIE, the size counts the characters in the value's decimal
		// text. validarTamanhoCampos compares toString().length() with 3, so 999 passes and 1000
		// fails. A minus sign counts too, so -99 uses all three characters and -100 fails.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		DataMap nome_compl = new DataMap();
		nome_compl.put("nomeColuna", "NOME_COMPL");
		nome_compl.put("tipoColuna", "T_ALFALARGE");
		nome_compl.put("tamanhoColuna", 100);
		listaColunas.add(nome_compl);
		DataMap nome_abrev = new DataMap();
		nome_abrev.put("nomeColuna", "NOME_ABREV");
		nome_abrev.put("tipoColuna", "T_ALFAMEDIUM");
		nome_abrev.put("tamanhoColuna", 50);
		listaColunas.add(nome_abrev);
		// ANOCONCL_2G and ANO_INGRESSO share type T_ANO with size 4. The length rule accepts up to
		// four characters of the number's text, so 9999 passes and 10000 fails. A negative year
		// gives one of the four characters to the sign.
		DataMap anoconcl_2g = new DataMap();
		anoconcl_2g.put("nomeColuna", "ANOCONCL_2G");
		anoconcl_2g.put("tipoColuna", "T_ANO");
		anoconcl_2g.put("tamanhoColuna", 4);
		listaColunas.add(anoconcl_2g);
		DataMap tipo_ingresso = new DataMap();
		tipo_ingresso.put("nomeColuna", "TIPO_INGRESSO");
		tipo_ingresso.put("tipoColuna", "T_CODIGO");
		tipo_ingresso.put("tamanhoColuna", 20);
		listaColunas.add(tipo_ingresso);
		DataMap ano_ingresso = new DataMap();
		ano_ingresso.put("nomeColuna", "ANO_INGRESSO");
		ano_ingresso.put("tipoColuna", "T_ANO");
		ano_ingresso.put("tamanhoColuna", 4);
		listaColunas.add(ano_ingresso);
		// SEM_INGRESSO has size 2 and is held as a Byte in the entity, as the byteValue and
		// getByte calls in the hooks show. Values from -9 to 99 fit the two-character limit.
		// Values from 100 to 127 are valid Bytes but fail validarTamanhoCampos.
		DataMap sem_ingresso = new DataMap();
		sem_ingresso.put("nomeColuna", "SEM_INGRESSO");
		sem_ingresso.put("tipoColuna", "T_SEMESTRE2");
		sem_ingresso.put("tamanhoColuna", 2);
		listaColunas.add(sem_ingresso);
		DataMap sit_aluno = new DataMap();
		sit_aluno.put("nomeColuna", "SIT_ALUNO");
		sit_aluno.put("tipoColuna", "T_SIT_ALUNO");
		sit_aluno.put("tamanhoColuna", 15);
		listaColunas.add(sit_aluno);
		// The T_SIMNAO columns CRED_EDUCATIVO, DISCIPOUTRASERIE, SIT_APROV and REPRESENTANTE_TURMA
		// all have size 1, so any string longer than one character is rejected. The hooks register
		// exactly these four positions (16, 20, 22 and 35) as CHAR outputs rather than VARCHAR.
		DataMap cred_educativo = new DataMap();
		cred_educativo.put("nomeColuna", "CRED_EDUCATIVO");
		cred_educativo.put("tipoColuna", "T_SIMNAO");
		cred_educativo.put("tamanhoColuna", 1);
		listaColunas.add(cred_educativo);
		DataMap turma_pref = new DataMap();
		turma_pref.put("nomeColuna", "TURMA_PREF");
		turma_pref.put("tipoColuna", "T_CODIGO");
		turma_pref.put("tamanhoColuna", 20);
		listaColunas.add(turma_pref);
		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		DataMap areacnpq = new DataMap();
		areacnpq.put("nomeColuna", "AREACNPQ");
		areacnpq.put("tipoColuna", "T_CODIGO");
		areacnpq.put("tamanhoColuna", 20);
		listaColunas.add(areacnpq);
		DataMap discipoutraserie = new DataMap();
		discipoutraserie.put("nomeColuna", "DISCIPOUTRASERIE");
		discipoutraserie.put("tipoColuna", "T_SIMNAO");
		discipoutraserie.put("tamanhoColuna", 1);
		listaColunas.add(discipoutraserie);
		DataMap ref_aluno_ant = new DataMap();
		ref_aluno_ant.put("nomeColuna", "REF_ALUNO_ANT");
		ref_aluno_ant.put("tipoColuna", "T_CODIGO");
		ref_aluno_ant.put("tamanhoColuna", 20);
		listaColunas.add(ref_aluno_ant);
		DataMap sit_aprov = new DataMap();
		sit_aprov.put("nomeColuna", "SIT_APROV");
		sit_aprov.put("tipoColuna", "T_SIMNAO");
		sit_aprov.put("tamanhoColuna", 1);
		listaColunas.add(sit_aprov);
		DataMap cod_cartao = new DataMap();
		cod_cartao.put("nomeColuna", "COD_CARTAO");
		cod_cartao.put("tipoColuna", "T_CODIGO");
		cod_cartao.put("tamanhoColuna", 20);
		listaColunas.add(cod_cartao);
		// DT_INGRESSO and STAMP_ATUALIZACAO carry size 23, but validarTamanhoCampos has no entry
		// for either date. The hooks bind both as java.sql.Timestamp, at positions 24 and 38 in
		// the single-record layout.
		DataMap dt_ingresso = new DataMap();
		dt_ingresso.put("nomeColuna", "DT_INGRESSO");
		dt_ingresso.put("tipoColuna", "T_DATA");
		dt_ingresso.put("tamanhoColuna", 23);
		listaColunas.add(dt_ingresso);
		// E_MAIL_INTERNO, OBS_ALUNO_FINAN and CLASSIF_ALUNO use the plain type name varchar, and
		// STAMP_ATUALIZACAO uses datetime, instead of a T_ domain name. The type string is stored
		// exactly as written here, with no normalisation, so readers of tipoColuna receive both
		// styles.
		DataMap e_mail_interno = new DataMap();
		e_mail_interno.put("nomeColuna", "E_MAIL_INTERNO");
		e_mail_interno.put("tipoColuna", "varchar");
		e_mail_interno.put("tamanhoColuna", 100);
		listaColunas.add(e_mail_interno);
		// NUM_CHAMADA and PESSOA are T_NUMERO with size 10 and are held as Long. Ten characters
		// allow values up to 9999999999, which is past the int maximum of 2147483647. That is why
		// the hooks convert these fields through longValue rather than intValue.
		DataMap num_chamada = new DataMap();
		num_chamada.put("nomeColuna", "NUM_CHAMADA");
		num_chamada.put("tipoColuna", "T_NUMERO");
		num_chamada.put("tamanhoColuna", 10);
		listaColunas.add(num_chamada);
		DataMap curso_ant = new DataMap();
		curso_ant.put("nomeColuna", "CURSO_ANT");
		curso_ant.put("tipoColuna", "T_ALFALARGE");
		curso_ant.put("tamanhoColuna", 100);
		listaColunas.add(curso_ant);
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_ALFALARGE");
		outra_faculdade.put("tamanhoColuna", 100);
		listaColunas.add(outra_faculdade);
		DataMap cidade_2g = new DataMap();
		cidade_2g.put("nomeColuna", "CIDADE_2G");
		cidade_2g.put("tipoColuna", "T_ALFAMEDIUM");
		cidade_2g.put("tamanhoColuna", 50);
		listaColunas.add(cidade_2g);
		DataMap pais_2g = new DataMap();
		pais_2g.put("nomeColuna", "PAIS_2G");
		pais_2g.put("tipoColuna", "T_ALFAMEDIUM");
		pais_2g.put("tamanhoColuna", 50);
		listaColunas.add(pais_2g);
		DataMap creditos = new DataMap();
		creditos.put("nomeColuna", "CREDITOS");
		creditos.put("tipoColuna", "T_NUMERO_PEQUENO");
		creditos.put("tamanhoColuna", 3);
		listaColunas.add(creditos);
		// OBS_ALUNO_FINAN is the largest text column at 3000 characters. It is bound with
		// setString like the short codes, and 3000 characters pass while 3001 throw the
		// obs_aluno_finan size message.
		DataMap obs_aluno_finan = new DataMap();
		obs_aluno_finan.put("nomeColuna", "OBS_ALUNO_FINAN");
		obs_aluno_finan.put("tipoColuna", "varchar");
		obs_aluno_finan.put("tamanhoColuna", 3000);
		listaColunas.add(obs_aluno_finan);
		DataMap representante_turma = new DataMap();
		representante_turma.put("nomeColuna", "REPRESENTANTE_TURMA");
		representante_turma.put("tipoColuna", "T_SIMNAO");
		representante_turma.put("tamanhoColuna", 1);
		listaColunas.add(representante_turma);
		DataMap tipo_aluno = new DataMap();
		tipo_aluno.put("nomeColuna", "TIPO_ALUNO");
		tipo_aluno.put("tipoColuna", "T_ALFAMEDIUM");
		tipo_aluno.put("tamanhoColuna", 50);
		listaColunas.add(tipo_aluno);
		DataMap faculdade_conveniada = new DataMap();
		faculdade_conveniada.put("nomeColuna", "FACULDADE_CONVENIADA");
		faculdade_conveniada.put("tipoColuna", "T_CODIGO");
		faculdade_conveniada.put("tamanhoColuna", 20);
		listaColunas.add(faculdade_conveniada);
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		DataMap unidade_ensino = new DataMap();
		unidade_ensino.put("nomeColuna", "UNIDADE_ENSINO");
		unidade_ensino.put("tipoColuna", "T_CODIGO");
		unidade_ensino.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ensino);
		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_CODIGO");
		instituicao.put("tamanhoColuna", 20);
		listaColunas.add(instituicao);
		DataMap classif_aluno = new DataMap();
		classif_aluno.put("nomeColuna", "CLASSIF_ALUNO");
		classif_aluno.put("tipoColuna", "varchar");
		classif_aluno.put("tamanhoColuna", 40);
		listaColunas.add(classif_aluno);
		// DIST_ALUNO_UNIDADE is T_NUMERO_GRANDE with size 15 and is held as Long. Fifteen
		// characters allow up to 999999999999999, well inside the long range, and a negative value
		// leaves fourteen characters for digits.
		DataMap dist_aluno_unidade = new DataMap();
		dist_aluno_unidade.put("nomeColuna", "DIST_ALUNO_UNIDADE");
		dist_aluno_unidade.put("tipoColuna", "T_NUMERO_GRANDE");
		dist_aluno_unidade.put("tamanhoColuna", 15);
		listaColunas.add(dist_aluno_unidade);
		// NOME_SOCIAL is the last column. It binds at position 43, the final marker in the
		// single-record procedures, and at position 85 for the new values in the update
		// procedures.
		DataMap nome_social = new DataMap();
		nome_social.put("nomeColuna", "NOME_SOCIAL");
		nome_social.put("tipoColuna", "T_ALFALARGE");
		nome_social.put("tamanhoColuna", 100);
		listaColunas.add(nome_social);
		// A fresh list and fresh maps are built on every call, so a caller that edits the returned
		// entries does not change what later calls receive.
		return listaColunas;
	}

    /**
     * Returns the text configured in MensagemLyceum for the key, or a default text
     * when none is configured. Unknown keys are returned unchanged.
     */
    public String getErrorMessage(String chave) {
        {
            // Each block applies the same two-step rule. MensagemLyceum.get is asked for the key,
            // and an answer equal to the key itself is treated as "nothing configured", so the
            // built-in Portuguese default is returned. Any other answer is taken as configured
            // text and returned. A null chave throws NullPointerException at this first equals
            // call.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.aluno.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo aluno não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Size messages use keys of the form
            // lyceum.ly_aluno.cadastro.tamanho.campo.<field>.nao.permitido and are thrown by
            // validarTamanhoCampos. Required-field messages leave out tamanho, end in
            // nao.informado and are thrown by validarNull.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo aluno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // CONCURSO and CANDIDATO have only size messages and no nao.informado message. This
            // matches validarNull, which does not require either field, so both may be null.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.concurso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo concurso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.candidato.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo candidato não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // CURSO, TURNO and CURRICULO each have a required-field message and a size message,
            // because both validarNull and validarTamanhoCampos check them.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.curso.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo curso não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.curso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo curso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.turno.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo turno não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.turno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo turno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.curriculo.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo curriculo não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.curriculo.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo curriculo não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // SERIE is numeric but uses the same message pattern as the text fields. Its size
            // check measures the length of the number's decimal text rather than a byte count.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.serie.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo serie não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.serie.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo serie não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            if (chave.equals("lyceum.ly_aluno.cadastro.campo.nome_compl.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo nome_compl não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.nome_compl.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo nome_compl não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // NOME_ABREV has a size message but no required-field message. validarNull does not
            // check it, so a missing short name is accepted while an overlong one is not.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.nome_abrev.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo nome_abrev não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // ANOCONCL_2G is required as well as length-checked. Its default text names the field
            // as it appears in the entity, with the underscore.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.anoconcl_2g.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo anoconcl_2g não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.anoconcl_2g.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo anoconcl_2g não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // The required-field keys for TIPO_INGRESSO, ANO_INGRESSO, SEM_INGRESSO and SIT_ALUNO
            // correspond to the last four checks of validarNull, in the same order.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.tipo_ingresso.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo tipo_ingresso não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.tipo_ingresso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo tipo_ingresso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            if (chave.equals("lyceum.ly_aluno.cadastro.campo.ano_ingresso.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo ano_ingresso não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.ano_ingresso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo ano_ingresso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            if (chave.equals("lyceum.ly_aluno.cadastro.campo.sem_ingresso.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo sem_ingresso não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.sem_ingresso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo sem_ingresso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            if (chave.equals("lyceum.ly_aluno.cadastro.campo.sit_aluno.nao.informado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Campo sit_aluno não informado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.sit_aluno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo sit_aluno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // From CRED_EDUCATIVO onward only size messages appear, one per field that
            // validarTamanhoCampos checks, listed in the same order that method uses.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.cred_educativo.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo cred_educativo não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.turma_pref.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo turma_pref não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.grupo.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo grupo não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.areacnpq.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo areacnpq não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.discipoutraserie.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo discipoutraserie não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.ref_aluno_ant.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo ref_aluno_ant não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.sit_aprov.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo sit_aprov não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.cod_cartao.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo cod_cartao não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // No size message exists for DT_INGRESSO between COD_CARTAO and E_MAIL_INTERNO,
            // matching the absence of a length check for the two date fields.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.e_mail_interno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo e_mail_interno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.num_chamada.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo num_chamada não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.curso_ant.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo curso_ant não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo unidade_fisica não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.pessoa.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo pessoa não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo outra_faculdade não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.cidade_2g.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo cidade_2g não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.pais_2g.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo pais_2g não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.creditos.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo creditos não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.obs_aluno_finan.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo obs_aluno_finan não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.representante_turma.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo representante_turma não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.tipo_aluno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo tipo_aluno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.faculdade_conveniada.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo faculdade_conveniada não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.unidade_ensino.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo unidade_ensino não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.instituicao.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo instituicao não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.classif_aluno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo classif_aluno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.dist_aluno_unidade.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo dist_aluno_unidade não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // NOME_SOCIAL ends the size messages. A new length check needs its key added here as
            // well; otherwise the exception carries the raw key returned at the end of the method.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.nome_social.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo nome_social não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // Thrown by validarPrimaryKey in two cases: a removal whose key is null or not found,
            // and an update whose new non-null key is not found.
            if (chave.equals("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Aluno não cadastrado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown by validarPrimaryKey only on insertion, when the new non-null key is already
            // present in the repository.
            if (chave.equals("lyceum.ly_aluno.cadastro.aluno.ja.cadastrado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Aluno já cadastrado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Foreign-key messages come in insercao/alteracao pairs. The check methods build the
            // key at run time from a fixed prefix, the lowercased operation text and a fixed
            // suffix. An insertion whose AREACNPQ is absent from LY_AREA_CNPQ lands here when the
            // operation text lowercases to insercao.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.areacnpq.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe AreaCnpq associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The alteracao twin has the same suffix. Only the operation segment differs, so the
            // same check produces this text when the rejected value comes from an update.
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.areacnpq.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe AreaCnpq associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Used by the combined CONCURSO plus CANDIDATO check against LY_CANDIDATO. One message
            // covers both fields, so the text does not say which half of the pair was not found.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Candidato associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Candidato associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when the GRUPO value has no row in LY_GRUPO_ALUNO; the suffix uses the single
            // word grupoaluno.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe GrupoAluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe GrupoAluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The suffix says conveniada, while the entity field is FACULDADE_CONVENIADA and the
            // parent column is LY_CONVENIADA.FACULDADE. The suffix string in the check method must
            // stay character-for-character identical to this key.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.conveniada.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Conveniada associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.conveniada.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Conveniada associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when CURSO has no row in LY_CURSO. This differs from the serie message, which
            // covers the four-part combination that also contains CURSO.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Curso associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Curso associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when the INSTITUICAO value is not found in LY_INSTITUICAO.OUTRA_FACULDADE.
            // The key names instituicao even though the column searched has a different name.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Instituicao associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Instituicao associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when TURNO has no row in LY_TURNO.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Turno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Turno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when the numeric PESSOA has no row in LY_PESSOA.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Pessoa associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Pessoa associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The insercao form of aluno.associado.a.aluno comes from the REF_ALUNO_ANT check,
            // which looks the value up in LY_ALUNO itself.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when no LY_SERIE row matches SERIE, TURNO, CURRICULO and CURSO together. Each
            // part may exist on its own and the combination can still be missing.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Serie associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Serie associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when TIPO_INGRESSO has no row in LY_TIPO_INGRESSO; the suffix joins the two
            // words as tipoingresso.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.tipoingresso.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe TipoIngresso associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.tipoingresso.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe TipoIngresso associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when UNIDADE_FISICA is absent from LY_UNIDADE_FISICA.UNIDADE_FIS.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe UnidadeFisica associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe UnidadeFisica associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Thrown when UNIDADE_ENSINO is absent from LY_UNIDADE_ENSINO.UNIDADE_ENS. These are
            // the last foreign-key messages before the removal messages begin.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe UnidadeEnsino associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe UnidadeEnsino associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // Removal messages read existe.aluno.associado.a.<table>. The reference checks build
            // them with the lowercased operation text, so on a removal the key starts with
            // remocao.nao.permitida and matches these entries when that text is remocao.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.ajustecobaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AjusteCobAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.ajustecobaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AjusteCobAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoprogramas")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoProgramas.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoprogramas")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoProgramas.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoreclassificacao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoReclassificacao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoreclassificacao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoReclassificacao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunorelatorio")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoRelatorio.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunorelatorio")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoRelatorio.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunounidadeensino")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoUnidadeEnsino.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunounidadeensino")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoUnidadeEnsino.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.avaldescritiva")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AvalDescritiva.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.avaldescritiva")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AvalDescritiva.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.configcontrato")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ConfigContrato.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.configcontrato")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ConfigContrato.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.contratoempresaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ContratoEmpresaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.contratoempresaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ContratoEmpresaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.diplomalotealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DiplomaLoteAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.diplomalotealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DiplomaLoteAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.flaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a FlAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.flaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a FlAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.agendaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AgendaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.agendaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AgendaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.altmatricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AltMatricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.altmatricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AltMatricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoscedidos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunosCedidos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoscedidos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunosCedidos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunodocingresso")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoDocIngresso.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunodocingresso")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoDocIngresso.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoarea")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoArea.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoarea")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoArea.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunobloqmatrweb")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoBloqMatrweb.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunobloqmatrweb")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoBloqMatrweb.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunocobranca")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoCobranca.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunocobranca")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoCobranca.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunocredcomp")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoCredComp.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunocredcomp")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoCredComp.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunocursoproximo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoCursoProximo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunocursoproximo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoCursoProximo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunocursosubsequente")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoCursoSubsequente.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunocursosubsequente")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoCursoSubsequente.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoetapas")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoEtapas.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoetapas")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoEtapas.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The removal key ending in aluno.associado.a.aluno comes from the self-reference
            // check. It fires when some LY_ALUNO row still holds this student's ALUNO in
            // REF_ALUNO_ANT.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunosemvalidaautom")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoSemValidaAutom.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunosemvalidaautom")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoSemValidaAutom.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunoserie")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoSerie.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunoserie")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoSerie.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunobloqentrada")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AlunoBloqEntrada.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.alunobloqentrada")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AlunoBloqEntrada.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.aproveitamentocredito")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AproveitamentoCredito.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.aproveitamentocredito")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AproveitamentoCredito.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.areatrabconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AreaTrabConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.areatrabconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AreaTrabConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.atendimento")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Atendimento.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.atendimento")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Atendimento.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.atividadescomplementares")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AtividadesComplementares.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.atividadescomplementares")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AtividadesComplementares.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.autorizacaoaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AutorizacaoAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.autorizacaoaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AutorizacaoAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.auxturmaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AuxturmaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.auxturmaaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AuxturmaAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.avaliador")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Avaliador.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.avaliador")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Avaliador.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.avaliado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Avaliado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.avaliado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Avaliado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.avisoservico")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AvisoServico.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.avisoservico")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a AvisoServico.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.aviso")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Aviso.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.aviso")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Aviso.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.beneficioaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a BeneficioAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.beneficioaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a BeneficioAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.bolsa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Bolsa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.bolsa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Bolsa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.bolsapesquisa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a BolsaPesquisa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.bolsapesquisa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a BolsaPesquisa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // LY_CANDIDATO appears twice in this class. It is the parent of CONCURSO and CANDIDATO
            // for a foreign-key check, and it is a child holding ALUNO, which produces this
            // removal message.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.candidato")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Candidato.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.candidato")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Candidato.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.carteirinha")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Carteirinha.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.carteirinha")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Carteirinha.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.chequealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ChequeAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.chequealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ChequeAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.cobranca")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Cobranca.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.cobranca")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Cobranca.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.compraoferta")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a CompraOferta.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.compraoferta")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a CompraOferta.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.complista")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a CompLista.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.complista")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a CompLista.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.compimagem")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a CompImagem.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.compimagem")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a CompImagem.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.conjaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ConjAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.conjaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ConjAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.contratoaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ContratoAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.contratoaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ContratoAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.contratoremovido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ContratoRemovido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.contratoremovido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ContratoRemovido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.contraluimgremov")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ContrAluImgRemov.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.contraluimgremov")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ContrAluImgRemov.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadosdefesa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosDefesa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadosdefesa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosDefesa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadosproficiencia")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosProficiencia.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadosproficiencia")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosProficiencia.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadosqualificacao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosQualificacao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadosqualificacao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosQualificacao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadosvestibular")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosVestibular.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadosvestibular")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosVestibular.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadoshist")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosHist.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadoshist")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosHist.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadospos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosPos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadospos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosPos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.dadostrabconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DadosTrabConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.dadostrabconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DadosTrabConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.diplomahistorico")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a DiplomaHistorico.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.diplomahistorico")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a DiplomaHistorico.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.emaillotedest")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a EmailLoteDest.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.emaillotedest")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a EmailLoteDest.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.eventorelac")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a EventoRelac.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.eventorelac")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a EventoRelac.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.servicosextras")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ServicosExtras.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.servicosextras")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ServicosExtras.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.fidelidadealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a FidelidadeAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.fidelidadealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a FidelidadeAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.histinscronline")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a HistInscronline.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.histinscronline")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a HistInscronline.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.histfaculdade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a HistFaculdade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.histfaculdade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a HistFaculdade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.hcursosconclext")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a HCursosConclExt.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.hcursosconclext")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a HCursosConclExt.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.hcurraluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a HCurrAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.hcurraluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a HCurrAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.hcursosconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a HCursosConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.hcursosconcl")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a HCursosConcl.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.indicealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a IndiceAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.indicealuno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a IndiceAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.intercambio")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Intercambio.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.intercambio")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Intercambio.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.lancdebito")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a LancDebito.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.lancdebito")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a LancDebito.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.logconexoes")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a LogConexoes.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.logconexoes")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a LogConexoes.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.matgrade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Matgrade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.matgrade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Matgrade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.matricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Matricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.matricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Matricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.matriculaprovao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a MatriculaProvao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.matriculaprovao")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a MatriculaProvao.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.matriculadocalu")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a MatriculaDocalu.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.matriculadocalu")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a MatriculaDocalu.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.ocorrencia")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Ocorrencia.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.ocorrencia")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Ocorrencia.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.ocorrenciaspos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a OcorrenciasPos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.ocorrenciaspos")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a OcorrenciasPos.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.orientadores")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Orientadores.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.orientadores")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Orientadores.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.patrocinadores")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Patrocinadores.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.patrocinadores")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Patrocinadores.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.planopgtoperiodo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a PlanoPgtoPeriodo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.planopgtoperiodo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a PlanoPgtoPeriodo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.planoestudo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a PlanoEstudo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.planoestudo")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a PlanoEstudo.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.prematgrade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Prematgrade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.prematgrade")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Prematgrade.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.prematricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a PreMatricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.prematricula")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a PreMatricula.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.relacnomeoficial")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a RelacNomeOficial.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.relacnomeoficial")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a RelacNomeOficial.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.solicitacaoserv")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a SolicitacaoServ.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.solicitacaoserv")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a SolicitacaoServ.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.tarefa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Tarefa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.tarefa")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Tarefa.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.termofinanc")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a TermoFinanc.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.termofinanc")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a TermoFinanc.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.trancintervdata")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a TrancIntervData.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.trancintervdata")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a TrancIntervData.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.trancamento")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Trancamento.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.trancamento")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a Trancamento.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.turmatransf")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a TurmaTransf.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.turmatransf")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a TurmaTransf.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // ProvaInstitucional is the last removal entry, matching the last call in
            // validarReferencias.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.provainstitucional")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ProvaInstitucional.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.provainstitucional")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ProvaInstitucional.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
        }
        // Reached only when no block matched. The key itself is returned, so the caller always
        // receives a non-null string. MensagemLyceum is never consulted for an unmatched key.
        return chave;
    }
	/**
	 * Chooses which record to check from the operation: the new one for insertion, the old one for
	 * removal, and both for an update, new first. When both records of an update are invalid, the
	 * new record's problem is reported. An operation value other than these three passes with no
	 * check.
	 */
	@Override
	protected void validarCampos(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// validarNull runs before validarTamanhoCampos. A record with both a missing required
			// field and an overlong field therefore reports the missing field.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal the stored record, entidadeVelha, is the one checked. A removal is
			// refused if that record lacks a required field or holds a value longer than its
			// column allows.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new values of an update are checked first, with the same two methods and in the
			// same order as on insertion.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			// The old record is checked too, after the new one. A stored row that no longer meets
			// the current rules blocks its own update even when the new values are valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks eleven fields in a fixed order and throws LyceumException for the first one
	 * Validacoes.ehNullOuVazio flags, with text from getErrorMessage. Fields such as CONCURSO,
	 * NOME_ABREV or PESSOA are not checked here. The entity must be non-null, because a null
	 * entidade throws NullPointerException at the first getter.
	 */
	protected void validarNull(Ly_aluno entidade, boolean validaIdentity)
	{
		// ALUNO is checked first. It is also the value every removal check passes as its :aluno
		// parameter.
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.curriculo.nao.informado"));
		}
		// SERIE is numeric, so the helper receives the numeric getter result rather than a string.
		// Whether a given number counts as empty is decided inside Validacoes.ehNullOuVazio.
		if (Validacoes.ehNullOuVazio(entidade.getSerie()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.serie.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNome_compl()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.nome_compl.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAnoconcl_2g()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.anoconcl_2g.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.tipo_ingresso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.ano_ingresso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSem_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.sem_ingresso.nao.informado"));
		}
		// SIT_ALUNO is the last required field. Getting past it means all eleven checks succeeded.
		if (Validacoes.ehNullOuVazio(entidade.getSit_aluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.sit_aluno.nao.informado"));
		}
	}

	/**
	 * Compares each field with the size given for it in getDefinicaoColunas and throws at the
	 * first field that is longer. Null fields are skipped, so this method never reports a missing
	 * value. Text is measured with String.length(), which counts UTF-16 units, so a character
	 * outside the Basic Multilingual Plane counts as two.
	 */
	protected void validarTamanhoCampos(Ly_aluno entidade)
	{
		// Example: a 21-character ALUNO throws the tamanho.campo.aluno message, while exactly 20
		// characters pass.
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if ((entidade.getCandidato() != null) && (entidade.getCandidato().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.candidato.nao.permitido"));
		}
		if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if ((entidade.getTurno() != null) && (entidade.getTurno().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if ((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// Numbers are measured by the length of toString(). SERIE 123 has length 3 and passes,
		// 1000 has length 4 and fails, and -12 has length 3 and passes because the sign is
		// counted.
		if ((entidade.getSerie() != null) && (entidade.getSerie().toString().length() > 3))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if ((entidade.getNome_compl() != null) && (entidade.getNome_compl().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_compl.nao.permitido"));
		}
		if ((entidade.getNome_abrev() != null) && (entidade.getNome_abrev().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_abrev.nao.permitido"));
		}
		// The four-character year limit means 9999 passes and 10000 fails. The same rule applies
		// to ANO_INGRESSO two checks below.
		if ((entidade.getAnoconcl_2g() != null) && (entidade.getAnoconcl_2g().toString().length() > 4))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.anoconcl_2g.nao.permitido"));
		}
		if ((entidade.getTipo_ingresso() != null) && (entidade.getTipo_ingresso().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.tipo_ingresso.nao.permitido"));
		}
		if ((entidade.getAno_ingresso() != null) && (entidade.getAno_ingresso().toString().length() > 4))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.ano_ingresso.nao.permitido"));
		}
		// SEM_INGRESSO is a Byte, so values up to 127 can arrive here. 99 passes and 100 fails the
		// two-character limit.
		if ((entidade.getSem_ingresso() != null) && (entidade.getSem_ingresso().toString().length() > 2))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sem_ingresso.nao.permitido"));
		}
		// SIT_ALUNO may hold up to 15 characters, fewer than the 20 allowed for the code columns.
		if ((entidade.getSit_aluno() != null) && (entidade.getSit_aluno().length() > 15))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sit_aluno.nao.permitido"));
		}
		// For single-character flags, any string of length 0 or 1 passes, so an empty flag is
		// accepted here, while a two-character value such as "SN" fails.
		if ((entidade.getCred_educativo() != null) && (entidade.getCred_educativo().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cred_educativo.nao.permitido"));
		}
		if ((entidade.getTurma_pref() != null) && (entidade.getTurma_pref().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.turma_pref.nao.permitido"));
		}
		if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if ((entidade.getAreacnpq() != null) && (entidade.getAreacnpq().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.areacnpq.nao.permitido"));
		}
		if ((entidade.getDiscipoutraserie() != null) && (entidade.getDiscipoutraserie().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.discipoutraserie.nao.permitido"));
		}
		if ((entidade.getRef_aluno_ant() != null) && (entidade.getRef_aluno_ant().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.ref_aluno_ant.nao.permitido"));
		}
		if ((entidade.getSit_aprov() != null) && (entidade.getSit_aprov().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sit_aprov.nao.permitido"));
		}
		if ((entidade.getCod_cartao() != null) && (entidade.getCod_cartao().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cod_cartao.nao.permitido"));
		}
		// E_MAIL_INTERNO is limited to 100 characters. Only the length is tested here, not the
		// address format.
		if ((entidade.getE_mail_interno() != null) && (entidade.getE_mail_interno().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.e_mail_interno.nao.permitido"));
		}
		// NUM_CHAMADA is a Long. The ten-digit 9999999999 passes and the eleven-digit 10000000000
		// fails.
		if ((entidade.getNum_chamada() != null) && (entidade.getNum_chamada().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		}
		if ((entidade.getCurso_ant() != null) && (entidade.getCurso_ant().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.curso_ant.nao.permitido"));
		}
		if ((entidade.getUnidade_fisica() != null) && (entidade.getUnidade_fisica().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		// PESSOA follows the same ten-character rule. The same value is later looked up in
		// LY_PESSOA by the foreign-key check.
		if ((entidade.getPessoa() != null) && (entidade.getPessoa().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		if ((entidade.getOutra_faculdade() != null) && (entidade.getOutra_faculdade().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		}
		if ((entidade.getCidade_2g() != null) && (entidade.getCidade_2g().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cidade_2g.nao.permitido"));
		}
		if ((entidade.getPais_2g() != null) && (entidade.getPais_2g().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.pais_2g.nao.permitido"));
		}
		// CREDITOS has three characters, so 999 is the largest positive value that passes and -99
		// the smallest negative one.
		if ((entidade.getCreditos() != null) && (entidade.getCreditos().toString().length() > 3))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.creditos.nao.permitido"));
		}
		// OBS_ALUNO_FINAN allows 3000 characters, the largest limit in this method.
		if ((entidade.getObs_aluno_finan() != null) && (entidade.getObs_aluno_finan().length() > 3000))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.obs_aluno_finan.nao.permitido"));
		}
		if ((entidade.getRepresentante_turma() != null) && (entidade.getRepresentante_turma().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.representante_turma.nao.permitido"));
		}
		if ((entidade.getTipo_aluno() != null) && (entidade.getTipo_aluno().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.tipo_aluno.nao.permitido"));
		}
		// The condition is split over two lines, but the rule is unchanged: a non-null
		// FACULDADE_CONVENIADA longer than 20 characters throws.
		if ((entidade.getFaculdade_conveniada() != null)
				&& (entidade.getFaculdade_conveniada().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.faculdade_conveniada.nao.permitido"));
		}
		if ((entidade.getUnidade_ensino() != null) && (entidade.getUnidade_ensino().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.unidade_ensino.nao.permitido"));
		}
		if ((entidade.getInstituicao() != null) && (entidade.getInstituicao().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.instituicao.nao.permitido"));
		}
		if ((entidade.getClassif_aluno() != null) && (entidade.getClassif_aluno().length() > 40))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.classif_aluno.nao.permitido"));
		}
		// DIST_ALUNO_UNIDADE may take up to 15 characters of decimal text, so 999999999999999
		// passes and 1000000000000000 fails.
		if ((entidade.getDist_aluno_unidade() != null)
				&& (entidade.getDist_aluno_unidade().toString().length() > 15))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.dist_aluno_unidade.nao.permitido"));
		}
		// NOME_SOCIAL is the last check. Reaching the end of the method means every non-null field
		// fits its column.
		if ((entidade.getNome_social() != null) && (entidade.getNome_social().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_social.nao.permitido"));
		}
	}

	/**
	 * Uses getRepositorio().existePK with getPK() to enforce three rules. A removal needs an
	 * existing key, the new key of an update must exist, and an insertion's key must not exist
	 * yet. Any other operation value passes without a lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// A null key on removal throws the not-registered message without querying, because
			// the || stops at the first true test and existePK is never called.
			if ((entidadeVelha.getPK() == null)
					|| (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update a null new key skips the lookup and passes. The lookup uses the new
			// record's key, so an update that changes the key to a value not yet stored is refused
			// with the not-registered message.
			if ((entidadeNova.getPK() != null)
					&& (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// On insertion a null key also passes. The duplicate test runs only when getPK()
			// returns a value.
			if ((entidadeNova.getPK() != null)
					&& (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insertion and update. It returns early when AREACNPQ is null, and on update
	 * when the value equals the old one, so an unchanged reference is never queried again.
	 * Otherwise it asks the repository whether LY_AREA_CNPQ holds that code and throws when it
	 * does not.
	 */
	protected void validarForeignKeyFkLyAlunoAlunoAreLyArea(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null AREACNPQ is allowed, because the reference is optional and there is nothing
			// to look up.
			if(entidadeNova.getAreacnpq() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				// Worked case: old AREACNPQ null and new "X" gives "X".equals(null) false, so the
				// query runs. Old "X" and new "X" returns here. On update entidadeVelha must be
				// non-null, since its getter is called.
				if(entidadeNova.getAreacnpq().equals(entidadeVelha.getAreacnpq()))
				{
					return;
				}
			}
			// SELECT DISTINCT 1 only tests whether a row exists. The value enters through the
			// named parameter :areacnpq from the map, not through string concatenation.
			String query = " SELECT DISTINCT 1 FROM LY_AREA_CNPQ WHERE  LY_AREA_CNPQ.AREACNPQ = :areacnpq ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("areacnpq", entidadeNova.getAreacnpq());
			// query is already a String, so toString() returns the same text. existeRegistroSql
			// reports whether any row matched, and the check throws when none did.
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Key assembly example: when operacao.toString() is INSERCAO, the key becomes
				// lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.areacnpq.associado.a.aluno,
				// which getErrorMessage recognises. Any other operation text gives a key that
				// getErrorMessage returns unchanged.
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areacnpq.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks CONCURSO and CANDIDATO together against LY_CANDIDATO. If either is null the whole
	 * check is skipped, so a record with a CONCURSO and no CANDIDATO is accepted without a query.
	 */
	protected void validarForeignKeyFkLyAlunoCandAlunLyCandi(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if((entidadeNova.getConcurso() == null) || (entidadeNova.getCandidato() == null))
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				// On update the query is skipped only when both parts are unchanged. Changing just
				// CANDIDATO from "A" to "B" while CONCURSO stays the same still triggers the
				// lookup of the new pair.
				if(entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
						&& entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()))
				{
					return;
				}
			}
			// Both conditions must hold in one row, so an existing concurso and an existing
			// candidato found in different rows do not satisfy the check.
			String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CONCURSO = :concurso  AND  LY_CANDIDATO.CANDIDATO = :candidato ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("candidato", entidadeNova.getCandidato());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Same shape as the other single-column checks, applied to LY_GRUPO_ALUNO.GRUPO. Any non-null
	 * GRUPO that differs from the stored one is looked up.
	 */
	protected void validarForeignKeyFkLyAlunoGrupoAluLyGrupo(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getGrupo() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(entidadeNova.getGrupo().equals(entidadeVelha.getGrupo()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ALUNO WHERE  LY_GRUPO_ALUNO.GRUPO = :grupo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoaluno.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * The entity field FACULDADE_CONVENIADA is compared with the FACULDADE column of
	 * LY_CONVENIADA. The parameter name and the column name differ, so keep both in mind when
	 * editing the SQL.
	 */
	protected void validarForeignKeyFkLyAlunoLyConveniada(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getFaculdade_conveniada() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(entidadeNova.getFaculdade_conveniada().equals(entidadeVelha.getFaculdade_conveniada()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :faculdade_conveniada ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade_conveniada", entidadeNova.getFaculdade_conveniada());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.conveniada.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * CURSO is looked up in LY_CURSO.CURSO. CURSO is also part of the four-column LY_SERIE check,
	 * so a changed CURSO can fail either one. This check runs earlier in validarForeignKey, so its
	 * message wins.
	 */
	protected void validarForeignKeyFkLyAlunoLyCurso(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getCurso() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * The INSTITUICAO value is compared with LY_INSTITUICAO.OUTRA_FACULDADE, a column whose name
	 * differs from the field's. The message key uses instituicao.
	 */
	protected void validarForeignKeyFkLyAlunoLyInstituicao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getInstituicao() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(entidadeNova.getInstituicao().equals(entidadeVelha.getInstituicao()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :instituicao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("instituicao", entidadeNova.getInstituicao());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a.aluno").toString()));
			}
		}
	}

    /**
     * Runs the thirteen parent-table checks in a fixed order. The first one that fails throws, so
     * later checks do not run and the caller sees a single message. Every check does nothing on
     * removal, so a removal issues no queries here.
     */
    @Override
    protected void validarForeignKey(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        // AREACNPQ is checked first. If every optional reference is set and no parent row exists
        // for any of them, the area message is the one reported.
        validarForeignKeyFkLyAlunoAlunoAreLyArea(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoCandAlunLyCandi(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoGrupoAluLyGrupo(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyConveniada(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyCurso(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyInstituicao(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoLyTurno(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoPessoa(entidadeVelha, entidadeNova, operacao);


        // REF_ALUNO_ANT is looked up in LY_ALUNO itself, so a student can only refer to an ALUNO
        // that is already stored.
        validarForeignKeyFkLyAlunoRefAlunoAnt(entidadeVelha, entidadeNova, operacao);


        // The LY_SERIE check needs SERIE, TURNO, CURRICULO and CURSO together. It runs after the
        // single CURSO and TURNO checks, so an unknown course is reported with the curso message
        // rather than the serie one.
        validarForeignKeyFkLyAlunoSerieAluLySerie(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAlunoTipoIngrLyTipo(entidadeVelha, entidadeNova, operacao);


        validarForeignKeyFkLyAluLyFaculUnidfis(entidadeVelha, entidadeNova, operacao);


        // UNIDADE_ENSINO is the last parent check. Adding a reference means writing a method like
        // these and calling it here in the chosen order.
        validarForeignKeyFkLyUnidadeEnsino(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Looks TURNO up in LY_TURNO.TURNO, with the usual early returns for null and, on update, for
     * an unchanged value.
     */
    protected void validarForeignKeyFkLyAlunoLyTurno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTurno() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("turno", entidadeNova.getTurno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.turno.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * PESSOA is a Long. The map carries the boxed value, and the repository receives it as the
     * :pessoa parameter unchanged.
     */
    protected void validarForeignKeyFkLyAlunoPessoa(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPessoa() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
                    return;
                }
            }
            // The same parameter name :pessoa appears in the SQL and as the map key. The two must
            // match, or the query would have an unbound parameter.
            final String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
            final Map<String, Object> params = new HashMap<>();
            params.put("pessoa", entidadeNova.getPessoa());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.pessoa.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * REF_ALUNO_ANT is optional. A null value returns at once, and on update an unchanged value
     * returns without a query.
     */
    protected void validarForeignKeyFkLyAlunoRefAlunoAnt(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getRef_aluno_ant() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getRef_aluno_ant().equals(entidadeVelha.getRef_aluno_ant())) {
                    return;
                }
            }
            // The parent table is LY_ALUNO itself, so REF_ALUNO_ANT must equal the ALUNO of some
            // stored row.
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :ref_aluno_ant ";
            final Map<String, Object> params = new HashMap<>();
            params.put("ref_aluno_ant", entidadeNova.getRef_aluno_ant());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.aluno.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Checks that the four-part combination of SERIE, TURNO, CURRICULO and CURSO exists in
     * LY_SERIE.
     */
    protected void validarForeignKeyFkLyAlunoSerieAluLySerie(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The check is skipped if any of the four parts is null, because the lookup needs all
            // four values.
            if ((entidadeNova.getSerie() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurriculo() == null) || (entidadeNova.getCurso() == null)) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On update the query is skipped only when all four parts are unchanged. Changing
                // TURNO alone, for example from "M" to "N", checks the whole combination again
                // with the new TURNO.
                if (entidadeNova.getSerie().equals(entidadeVelha.getSerie())
                 && entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                 && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
                 && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                }
            }
            // All four columns must match in one LY_SERIE row. SERIE goes in as the numeric value
            // and the other three as strings.
            final String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.SERIE = :serie  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.CURSO = :curso ";
            final Map<String, Object> params = new HashMap<>();
            params.put("serie", entidadeNova.getSerie());
            params.put("turno", entidadeNova.getTurno());
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("curso", entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.serie.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * TIPO_INGRESSO is required by validarNull and is also looked up here, in
     * LY_TIPO_INGRESSO.TIPO_INGRESSO, whenever it is new or has changed.
     */
    protected void validarForeignKeyFkLyAlunoTipoIngrLyTipo(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTipo_ingresso() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getTipo_ingresso().equals(entidadeVelha.getTipo_ingresso())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_TIPO_INGRESSO WHERE  LY_TIPO_INGRESSO.TIPO_INGRESSO = :tipo_ingresso ";
            final Map<String, Object> params = new HashMap<>();
            params.put("tipo_ingresso", entidadeNova.getTipo_ingresso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.tipoingresso.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * UNIDADE_FISICA is compared with the UNIDADE_FIS column, whose name is shorter than the
     * field's. The message suffix is unidadefisica.
     */
    protected void validarForeignKeyFkLyAluLyFaculUnidfis(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fisica() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
                    return;
                }
            }
            // The map key unidade_fisica must equal the :unidade_fisica marker in the SQL.
            final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
            final Map<String, Object> params = new HashMap<>();
            params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.unidadefisica.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * UNIDADE_ENSINO is compared with LY_UNIDADE_ENSINO.UNIDADE_ENS, with the same null and
     * unchanged-value early returns as the other checks.
     */
    protected void validarForeignKeyFkLyUnidadeEnsino(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ensino() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getUnidade_ensino().equals(entidadeVelha.getUnidade_ensino())) {
                    return;
                }
            }
            final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ensino ";
            final Map<String, Object> params = new HashMap<>();
            params.put("unidade_ensino", entidadeNova.getUnidade_ensino());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.unidadeensino.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Refuses a removal while LY_AJUSTE_COB_ALUNO has a row whose ALUNO equals the stored
     * student's ALUNO. It acts only on REMOCAO and reads entidadeVelha, the record being removed.
     * For insertion and update it returns without touching the repository.
     */
    protected void validarReferenceFkAjCobAluAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_ALUNO WHERE  LY_AJUSTE_COB_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            // The only parameter is the old record's ALUNO. The other fields of the record play no
            // part in this check.
            params.put("aluno", entidadeVelha.getAluno());
            // Here existeRegistroSql returning true, meaning at least one child row exists, causes
            // the throw. This is the opposite of the foreign-key checks, which throw when no row
            // exists.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // When the operation text is REMOCAO, the key becomes
                // lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.ajustecobaluno.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.ajustecobaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_PROGRAMAS still lists the student; the key suffix is
     * alunoprogramas.
     */
    protected void validarReferenceFkAlunoProgAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_PROGRAMAS WHERE  LY_ALUNO_PROGRAMAS.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoprogramas").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_RECLASSIFICACAO holds the student's ALUNO; the key suffix is
     * alunoreclassificacao.
     */
    protected void validarReferenceFkAlunoReclassAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_RECLASSIFICACAO WHERE  LY_ALUNO_RECLASSIFICACAO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoreclassificacao").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO_RELATORIO holds the student's ALUNO; the key suffix is
     * alunorelatorio.
     */
    protected void validarReferenceFkAlunoRelatAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_RELATORIO WHERE  LY_ALUNO_RELATORIO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunorelatorio").toString()));
            }
        }
    }

    /**
     * Checks LY_ALUNO_UNIDADE_ENSINO, a child table. This is separate from the UNIDADE_ENSINO
     * foreign-key check, which looks at LY_UNIDADE_ENSINO as a parent.
     */
    protected void validarReferenceFkAlunoUnidEnsAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunounidadeensino").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_AVAL_DESCRITIVA holds the student's ALUNO; the key suffix is
     * avaldescritiva.
     */
    protected void validarReferenceFkAvalDescritivaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_AVAL_DESCRITIVA WHERE  LY_AVAL_DESCRITIVA.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.avaldescritiva").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CONFIG_CONTRATO holds the student's ALUNO; the key suffix is
     * configcontrato.
     */
    protected void validarReferenceFkConfigContratoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_CONTRATO WHERE  LY_CONFIG_CONTRATO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.configcontrato").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CONTRATO_EMPRESA_ALUNO holds the student's ALUNO; the key suffix is
     * contratoempresaaluno.
     */
    protected void validarReferenceFkContrEmprAlunoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_EMPRESA_ALUNO WHERE  LY_CONTRATO_EMPRESA_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.contratoempresaaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_DIPLOMA_LOTE_ALUNO holds the student's ALUNO; the key suffix is
     * diplomalotealuno.
     */
    protected void validarReferenceFkDiplomaLoteAluLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_LOTE_ALUNO WHERE  LY_DIPLOMA_LOTE_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.diplomalotealuno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_FL_ALUNO holds the student's ALUNO; the key suffix is flaluno.
     */
    protected void validarReferenceFkFlAlunoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_FL_ALUNO WHERE  LY_FL_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.flaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_AGENDA_ALUNO holds the student's ALUNO; the key suffix is
     * agendaaluno.
     */
    protected void validarReferenceFkLyAgendaAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_AGENDA_ALUNO WHERE  LY_AGENDA_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.agendaaluno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALT_MATRICULA holds the student's ALUNO; the key suffix is
     * altmatricula.
     */
    protected void validarReferenceFkLyAltMatLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALT_MATRICULA WHERE  LY_ALT_MATRICULA.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.altmatricula").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNOS_CEDIDOS holds the student's ALUNO; the key suffix is
     * alunoscedidos.
     */
    protected void validarReferenceFkLyAlunosCedidosLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNOS_CEDIDOS WHERE  LY_ALUNOS_CEDIDOS.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeVelha.getAluno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.aluno.associado.a.alunoscedidos").toString()));
            }
        }
    }

	/**
	 * Builds the SQL in a StringBuilder from two pieces. The leading space of the second piece
	 * keeps the table name and WHERE apart; without it the text would read
	 * LY_ALUNO_DOC_INGRESSOWHERE and the statement would fail.
	 */
	protected void validarReferenceFkLyAlunoAlunoDocLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_DOC_INGRESSO");
			query.append(" WHERE  LY_ALUNO_DOC_INGRESSO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			// toString() turns the builder into the SQL text. The existence test and the throw
			// work the same way as in the single-string checks.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunodocingresso")).toString()));
			}
		}

	}

	/**
	 * Same two-piece SQL for LY_ALUNO_AREA. This child table is unrelated to the AREACNPQ foreign
	 * key, which points at LY_AREA_CNPQ.
	 */
	protected void validarReferenceFkLyAlunoAreaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_AREA");
			query.append(" WHERE  LY_ALUNO_AREA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoarea")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_BLOQ_MATRWEB holds the student's ALUNO; the key suffix is
	 * alunobloqmatrweb.
	 */
	protected void validarReferenceFkLyAlunoBloqMatrwebLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_BLOQ_MATRWEB");
			query.append(" WHERE  LY_ALUNO_BLOQ_MATRWEB.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunobloqmatrweb")).toString()));
			}
		}

	}

	/**
	 * Checks LY_ALUNO_COBRANCA. LY_COBRANCA is a different table with its own check further down,
	 * and each exact table name needs its own query.
	 */
	protected void validarReferenceFkLyAlunoCobrancaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_COBRANCA");
			query.append(" WHERE  LY_ALUNO_COBRANCA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocobranca")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_CRED_COMP holds the student's ALUNO; the key suffix is
	 * alunocredcomp.
	 */
	protected void validarReferenceFkLyAlunoCredCompLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CRED_COMP");
			query.append(" WHERE  LY_ALUNO_CRED_COMP.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocredcomp")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_CURSO_PROXIMO holds the student's ALUNO; the key suffix is
	 * alunocursoproximo.
	 */
	protected void validarReferenceFkLyAlunoCurproxAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_PROXIMO");
			query.append(" WHERE  LY_ALUNO_CURSO_PROXIMO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocursoproximo")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_CURSO_SUBSEQUENTE holds the student's ALUNO; the key suffix is
	 * alunocursosubsequente.
	 */
	protected void validarReferenceFkLyAlunoCurseqAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_SUBSEQUENTE");
			query.append(" WHERE  LY_ALUNO_CURSO_SUBSEQUENTE.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocursosubsequente")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_ETAPAS holds the student's ALUNO; the key suffix is
	 * alunoetapas.
	 */
	protected void validarReferenceFkLyAlunoEtapasLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_ETAPAS");
			query.append(" WHERE  LY_ALUNO_ETAPAS.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoetapas")).toString()));
			}
		}

	}

	/**
	 * Self-reference check: searches LY_ALUNO for rows whose REF_ALUNO_ANT equals this student's
	 * ALUNO. Example: if student B has REF_ALUNO_ANT = A, removing A throws while B remains. A row
	 * whose REF_ALUNO_ANT points at its own ALUNO also matches, so such a student cannot be
	 * removed.
	 */
	protected void validarReferenceFkLyAlunoRefAlunoAnt(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO");
			// The column tested is REF_ALUNO_ANT, not ALUNO. Here the parameter named aluno is
			// compared with the referring column.
			query.append(" WHERE  LY_ALUNO.REF_ALUNO_ANT = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aluno")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_SEM_VALIDA_AUTOM holds the student's ALUNO; the key suffix is
	 * alunosemvalidaautom.
	 */
	protected void validarReferenceFkLyAlunoSemValidaAutomLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SEM_VALIDA_AUTOM");
			query.append(" WHERE  LY_ALUNO_SEM_VALIDA_AUTOM.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunosemvalidaautom")).toString()));
			}
		}

	}

	/**
	 * Checks LY_ALUNO_SERIE, a child table of the student. This is distinct from LY_SERIE, the
	 * parent used by the four-column foreign-key check.
	 */
	protected void validarReferenceFkLyAlunoSerAluLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SERIE");
			query.append(" WHERE  LY_ALUNO_SERIE.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoserie")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ALUNO_BLOQ_ENTRADA holds the student's ALUNO; the key suffix is
	 * alunobloqentrada.
	 */
	protected void validarReferenceFkLyAluBloqEntrLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_BLOQ_ENTRADA");
			query.append(" WHERE  LY_ALUNO_BLOQ_ENTRADA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunobloqentrada")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_APROVEITAMENTO_CREDITO holds the student's ALUNO; the key suffix is
	 * aproveitamentocredito.
	 */
	protected void validarReferenceFkLyAproveitCredLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_APROVEITAMENTO_CREDITO");
			query.append(" WHERE  LY_APROVEITAMENTO_CREDITO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aproveitamentocredito")).toString()));
			}
		}

	}

	/**
	 * Checks LY_AREA_TRAB_CONCL. LY_DADOS_TRAB_CONCL has a separate check, because each query
	 * matches one exact table.
	 */
	protected void validarReferenceFkLyAreaTrabLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AREA_TRAB_CONCL");
			query.append(" WHERE  LY_AREA_TRAB_CONCL.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.areatrabconcl")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ATENDIMENTO holds the student's ALUNO; the key suffix is
	 * atendimento.
	 */
	protected void validarReferenceFkLyAtendAtendimenLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATENDIMENTO");
			query.append(" WHERE  LY_ATENDIMENTO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.atendimento")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_ATIVIDADES_COMPLEMENTARES holds the student's ALUNO; the key suffix
	 * is atividadescomplementares.
	 */
	protected void validarReferenceFkLyAtiviAlunoAtiLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATIVIDADES_COMPLEMENTARES");
			query.append(" WHERE  LY_ATIVIDADES_COMPLEMENTARES.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.atividadescomplementares")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_AUTORIZACAO_ALUNO holds the student's ALUNO; the key suffix is
	 * autorizacaoaluno.
	 */
	protected void validarReferenceFkLyAutorizacaoAlunoDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AUTORIZACAO_ALUNO");
			query.append(" WHERE  LY_AUTORIZACAO_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.autorizacaoaluno")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_AUXTURMA_ALUNO holds the student's ALUNO; the key suffix is
	 * auxturmaaluno.
	 */
	protected void validarReferenceFkLyAuxturmaAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AUXTURMA_ALUNO");
			query.append(" WHERE  LY_AUXTURMA_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.auxturmaaluno")).toString()));
			}
		}

	}

	/**
	 * Checks LY_AVALIADOR. The next method checks LY_AVALIADO, and the two table names differ by
	 * one letter.
	 */
	protected void validarReferenceFkLyAvaliadorAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADOR");
			query.append(" WHERE  LY_AVALIADOR.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avaliador")).toString()));
			}
		}

	}

	/**
	 * Checks LY_AVALIADO with the suffix avaliado. A student present in either evaluation table
	 * cannot be removed.
	 */
	protected void validarReferenceFkLyAvaliadoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADO");
			query.append(" WHERE  LY_AVALIADO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avaliado")).toString()));
			}
		}

	}

	/**
	 * Queries LY_AVISO_SERVICO and builds the suffix avisoservico.
	 */
	protected void validarReferenceFkLyAvisoAlunoAviLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVISO_SERVICO");
			query.append(" WHERE  LY_AVISO_SERVICO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avisoservico")).toString()));
			}
		}

	}

	/**
	 * Queries LY_AVISO. Because ALUNO is compared for equality in one named table, a row in
	 * LY_AVISO_SERVICO does not trigger this check and needs the previous method.
	 */
	protected void validarReferenceFkLyAvisoAlAvisoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVISO");
			query.append(" WHERE  LY_AVISO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aviso")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_BENEFICIO_ALUNO holds the student's ALUNO; the key suffix is
	 * beneficioaluno.
	 */
	protected void validarReferenceFkLyBeneficioAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BENEFICIO_ALUNO");
			query.append(" WHERE  LY_BENEFICIO_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.beneficioaluno")).toString()));
			}
		}

	}

	/**
	 * Checks LY_BOLSA. LY_BOLSA_PESQUISA is covered by the next method.
	 */
	protected void validarReferenceFkLyBolsaAlBolsaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BOLSA");
			query.append(" WHERE  LY_BOLSA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.bolsa")).toString()));
			}
		}

	}

	/**
	 * Blocks removal while LY_BOLSA_PESQUISA holds the student's ALUNO; the key suffix is
	 * bolsapesquisa.
	 */
	protected void validarReferenceFkLyBolsaPesquisaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BOLSA_PESQUISA");
			query.append(" WHERE  LY_BOLSA_PESQUISA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.bolsapesquisa")).toString()));
			}
		}

	}
    
    /**
     * Checks the ALUNO column of LY_CANDIDATO, the same table that acts as a parent for CONCURSO
     * and CANDIDATO. The two literals joined with + produce the same prefix,
     * lyceum.ly_aluno.cadastro., that the other checks use.
     */
    protected void validarReferenceFkLyCandiAlunoCanLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.candidato").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CARTEIRINHA holds the student's ALUNO; the key suffix is
     * carteirinha.
     */
    protected void validarReferenceFkLyCarteirinhaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CARTEIRINHA WHERE  LY_CARTEIRINHA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.carteirinha").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CHEQUE_ALUNO holds the student's ALUNO; the key suffix is
     * chequealuno.
     */
    protected void validarReferenceFkLyChequAlunoCheLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CHEQUE_ALUNO WHERE  LY_CHEQUE_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.chequealuno").toString()));
                }
        }
    };
    
    /**
     * Checks LY_COBRANCA with the suffix cobranca, separate from the LY_ALUNO_COBRANCA check and
     * its suffix alunocobranca.
     */
    protected void validarReferenceFkLyCobraAlunoCobLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.cobranca").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMPRA_OFERTA holds the student's ALUNO; the key suffix is
     * compraoferta.
     */
    protected void validarReferenceFkLyCompraOfertaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMPRA_OFERTA WHERE  LY_COMPRA_OFERTA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.compraoferta").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMP_LISTA holds the student's ALUNO; the key suffix is complista.
     */
    protected void validarReferenceFkLyCompAlunoLisLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMP_LISTA WHERE  LY_COMP_LISTA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.complista").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMP_IMAGEM holds the student's ALUNO; the key suffix is compimagem.
     */
    protected void validarReferenceFkLyCompAlCompimLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMP_IMAGEM WHERE  LY_COMP_IMAGEM.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.compimagem").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CONJ_ALUNO holds the student's ALUNO; the key suffix is conjaluno.
     */
    protected void validarReferenceFkLyConjAlunoConLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONJ_ALUNO WHERE  LY_CONJ_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.conjaluno").toString()));
                }
        }
    };
    
    /**
     * Checks LY_CONTRATO_ALUNO. LY_CONTRATO_REMOVIDO and LY_CONTR_ALU_IMG_REMOV have the next two
     * checks.
     */
    protected void validarReferenceFkLyContrAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO WHERE  LY_CONTRATO_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contratoaluno").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CONTRATO_REMOVIDO holds the student's ALUNO; the key suffix is
     * contratoremovido.
     */
    protected void validarReferenceFkLyContAluRemLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_REMOVIDO WHERE  LY_CONTRATO_REMOVIDO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contratoremovido").toString()));
                }
        }
    };
    
    /**
     * The table is LY_CONTR_ALU_IMG_REMOV and the suffix is contraluimgremov, the table name with
     * the underscores removed and lowercased.
     */
    protected void validarReferenceFkLyContAlImgRemLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTR_ALU_IMG_REMOV WHERE  LY_CONTR_ALU_IMG_REMOV.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contraluimgremov").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_DEFESA holds the student's ALUNO; the key suffix is
     * dadosdefesa.
     */
    protected void validarReferenceFkLyDadosAlunoDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_DEFESA WHERE  LY_DADOS_DEFESA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosdefesa").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_PROFICIENCIA holds the student's ALUNO; the key suffix is
     * dadosproficiencia.
     */
    protected void validarReferenceFkLyDadosAlunoProLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_PROFICIENCIA WHERE  LY_DADOS_PROFICIENCIA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosproficiencia").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_QUALIFICACAO holds the student's ALUNO; the key suffix is
     * dadosqualificacao.
     */
    protected void validarReferenceFkLyDadosAlunoQuaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_QUALIFICACAO WHERE  LY_DADOS_QUALIFICACAO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosqualificacao").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_VESTIBULAR holds the student's ALUNO; the key suffix is
     * dadosvestibular.
     */
    protected void validarReferenceFkLyDadosAlDadosvLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR WHERE  LY_DADOS_VESTIBULAR.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosvestibular").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_HIST holds the student's ALUNO; the key suffix is dadoshist.
     */
    protected void validarReferenceFkLyDadosDadosHisLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_HIST WHERE  LY_DADOS_HIST.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadoshist").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_POS holds the student's ALUNO; the key suffix is dadospos.
     */
    protected void validarReferenceFkLyDadosPosLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_POS WHERE  LY_DADOS_POS.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadospos").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_TRAB_CONCL holds the student's ALUNO; the key suffix is
     * dadostrabconcl.
     */
    protected void validarReferenceFkLyDadosTrabConclLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_TRAB_CONCL WHERE  LY_DADOS_TRAB_CONCL.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadostrabconcl").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DIPLOMA_HISTORICO holds the student's ALUNO; the key suffix is
     * diplomahistorico.
     */
    protected void validarReferenceFkLyDiplomaHistLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_HISTORICO WHERE  LY_DIPLOMA_HISTORICO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.diplomahistorico").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_EMAIL_LOTE_DEST holds the student's ALUNO; the key suffix is
     * emaillotedest.
     */
    protected void validarReferenceFkLyEmailLoteDestLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.emaillotedest").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_EVENTO_RELAC holds the student's ALUNO; the key suffix is
     * eventorelac.
     */
    protected void validarReferenceFkLyEventoRelacAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.eventorelac").toString()));
                }
        }
    };
    
    /**
     * Queries LY_SERVICOS_EXTRAS, and the message key ends in servicosextras.
     */
    protected void validarReferenceFkLyExtraAlunoALyTabel(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_SERVICOS_EXTRAS WHERE  LY_SERVICOS_EXTRAS.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.servicosextras").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_FIDELIDADE_ALUNO holds the student's ALUNO; the key suffix is
     * fidelidadealuno.
     */
    protected void validarReferenceFkLyFidelidadeAlunoLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_ALUNO WHERE  LY_FIDELIDADE_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.fidelidadealuno").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_HIST_INSCRONLINE holds the student's ALUNO; the key suffix is
     * histinscronline.
     */
    protected void validarReferenceFkLyHistInscronlineDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_HIST_INSCRONLINE WHERE  LY_HIST_INSCRONLINE.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.histinscronline").toString()));
                }
        }
    };
    
    /**
     * Queries LY_HIST_FACULDADE, with the message suffix histfaculdade.
     */
    protected void validarReferenceFkLyHistAlTranfdLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_HIST_FACULDADE WHERE  LY_HIST_FACULDADE.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.histfaculdade").toString()));
                }
        }
    };

	/**
	 * The SQL here is two literals joined with +. The trailing space of the first and the leading
	 * space of the second both separate WHERE from the column name, so removing one of them still
	 * leaves a valid statement. The table is LY_H_CURSOS_CONCL_EXT, suffix hcursosconclext.
	 */
	protected void validarReferenceFkLyHCurAlunoConLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL_EXT WHERE " + 
						   " LY_H_CURSOS_CONCL_EXT.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcursosconclext").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_H_CURR_ALUNO holds the student's ALUNO; the key suffix is
	 * hcurraluno.
	 */
	protected void validarReferenceFkLyHCurAlHcurriLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_H_CURR_ALUNO WHERE " + 
						   " LY_H_CURR_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcurraluno").toString()));
			}
		}
	}
	
	/**
	 * Checks LY_H_CURSOS_CONCL. The similarly named LY_H_CURSOS_CONCL_EXT has its own check two
	 * methods earlier.
	 */
	protected void validarReferenceFkLyHCurAlHcursoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE " + 
						   " LY_H_CURSOS_CONCL.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcursosconcl").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_INDICE_ALUNO holds the student's ALUNO; the key suffix is
	 * indicealuno.
	 */
	protected void validarReferenceFkLyIndicIndAlunoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_INDICE_ALUNO WHERE " + 
						   " LY_INDICE_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.indicealuno").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_INTERCAMBIO holds the student's ALUNO; the key suffix is
	 * intercambio.
	 */
	protected void validarReferenceFkLyInterAlunoIntLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_INTERCAMBIO WHERE " + 
						   " LY_INTERCAMBIO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.intercambio").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_LANC_DEBITO holds the student's ALUNO; the key suffix is lancdebito.
	 */
	protected void validarReferenceFkLyLancAlLancdeLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE " + 
						   " LY_LANC_DEBITO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.lancdebito").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_LOG_CONEXOES holds the student's ALUNO; the key suffix is
	 * logconexoes.
	 */
	protected void validarReferenceFkLyLogCAlLogconLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_LOG_CONEXOES WHERE " + 
						   " LY_LOG_CONEXOES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.logconexoes").toString()));
			}
		}
	}
	
	/**
	 * Checks LY_MATGRADE. LY_PREMATGRADE is a different table with its own check further down.
	 */
	protected void validarReferenceFkLyMatgrAlunoMatLyAlu(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATGRADE WHERE " + 
						   " LY_MATGRADE.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matgrade").toString()));
			}
		}
	}
	
	/**
	 * Checks LY_MATRICULA. LY_MATRICULA_PROVAO and LY_MATRICULA_DOCALU follow as separate checks,
	 * because the query matches one exact table name.
	 */
	protected void validarReferenceFkLyMatriAlMatricLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE " + 
						   " LY_MATRICULA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matricula").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_MATRICULA_PROVAO holds the student's ALUNO; the key suffix is
	 * matriculaprovao.
	 */
	protected void validarReferenceFkLyMatriAlMatrprLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA_PROVAO WHERE " + 
						   " LY_MATRICULA_PROVAO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matriculaprovao").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_MATRICULA_DOCALU holds the student's ALUNO; the key suffix is
	 * matriculadocalu.
	 */
	protected void validarReferenceFkLyMatriMatrAludLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA_DOCALU WHERE " + 
						   " LY_MATRICULA_DOCALU.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matriculadocalu").toString()));
			}
		}
	}
	
	/**
	 * Checks LY_OCORRENCIA. LY_OCORRENCIAS_POS, with a plural name, is checked next.
	 */
	protected void validarReferenceFkLyOcorrAlunoOcoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OCORRENCIA WHERE " + 
						   " LY_OCORRENCIA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.ocorrencia").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_OCORRENCIAS_POS holds the student's ALUNO; the key suffix is
	 * ocorrenciaspos.
	 */
	protected void validarReferenceFkLyOcorrPosLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OCORRENCIAS_POS WHERE " + 
						   " LY_OCORRENCIAS_POS.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.ocorrenciaspos").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_ORIENTADORES holds the student's ALUNO; the key suffix is
	 * orientadores.
	 */
	protected void validarReferenceFkLyOrienAlunoOriLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_ORIENTADORES WHERE " + 
						   " LY_ORIENTADORES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.orientadores").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_PATROCINADORES holds the student's ALUNO; the key suffix is
	 * patrocinadores.
	 */
	protected void validarReferenceFkLyPatrocLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PATROCINADORES WHERE " + 
						   " LY_PATROCINADORES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.patrocinadores").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_PLANO_PGTO_PERIODO holds the student's ALUNO; the key suffix is
	 * planopgtoperiodo.
	 */
	protected void validarReferenceFkLyPlanoAlunoPlaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE " + 
						   " LY_PLANO_PGTO_PERIODO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.planopgtoperiodo").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_PLANO_ESTUDO holds the student's ALUNO; the key suffix is
	 * planoestudo.
	 */
	protected void validarReferenceFkLyPlanoEstudoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_ESTUDO WHERE " + 
						   " LY_PLANO_ESTUDO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.planoestudo").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_PREMATGRADE holds the student's ALUNO; the key suffix is
	 * prematgrade.
	 */
	protected void validarReferenceFkLyPremaAlunoPreLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PREMATGRADE WHERE " + 
						   " LY_PREMATGRADE.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.prematgrade").toString()));
			}
		}
	}
	
	/**
	 * Checks LY_PRE_MATRICULA with the suffix prematricula, which differs from prematgrade by its
	 * ending.
	 */
	protected void validarReferenceFkLyPreMAlunoPreLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PRE_MATRICULA WHERE " + 
						   " LY_PRE_MATRICULA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.prematricula").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_RELAC_NOME_OFICIAL holds the student's ALUNO; the key suffix is
	 * relacnomeoficial.
	 */
	protected void validarReferenceFkLyRelacAlunoPesLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_RELAC_NOME_OFICIAL WHERE " + 
						   " LY_RELAC_NOME_OFICIAL.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.relacnomeoficial").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_SOLICITACAO_SERV holds the student's ALUNO; the key suffix is
	 * solicitacaoserv.
	 */
	protected void validarReferenceFkLySolicAlSolserLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SOLICITACAO_SERV WHERE " + 
						   " LY_SOLICITACAO_SERV.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.solicitacaoserv").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_TAREFA holds the student's ALUNO; the key suffix is tarefa.
	 */
	protected void validarReferenceFkLyTarefaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TAREFA WHERE " + 
						   " LY_TAREFA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.tarefa").toString()));
			}
		}
	}
	
	/**
	 * Queries LY_TERMO_FINANC with the suffix termofinanc.
	 */
	protected void validarReferenceFkLyTermoFinancDefLyFinanc(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TERMO_FINANC WHERE " + 
						   " LY_TERMO_FINANC.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.termofinanc").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_TRANC_INTERV_DATA holds the student's ALUNO; the key suffix is
	 * trancintervdata.
	 */
	protected void validarReferenceFkLyTrancintervLyAlu(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TRANC_INTERV_DATA WHERE " + 
						   " LY_TRANC_INTERV_DATA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.trancintervdata").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_TRANCAMENTO holds the student's ALUNO; the key suffix is
	 * trancamento.
	 */
	protected void validarReferenceFkLyTrancAlTrancaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TRANCAMENTO WHERE " + 
						   " LY_TRANCAMENTO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.trancamento").toString()));
			}
		}
	}
	
	/**
	 * Queries LY_TURMA_TRANSF with the suffix turmatransf.
	 */
	protected void validarReferenceFkLyTurmaAlunoTurLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TURMA_TRANSF WHERE " + 
						   " LY_TURMA_TRANSF.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.turmatransf").toString()));
			}
		}
	}

    protected void validarReferenceFkProvaInstAlLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
            OperacaoDAO operacao) {
        // An early return for every operation other than REMOCAO, which behaves the same as
        // wrapping the body in an if as the other checks do.
        if (operacao != OperacaoDAO.REMOCAO)
            return;

        /** Constrói e executa a query de busca */
        StringBuilder query = new StringBuilder();
        // The two appended pieces end and begin with spaces, so WHERE and the column name stay
        // separate tokens.
        query.append(" SELECT DISTINCT 1 FROM LY_PROVA_INSTITUCIONAL WHERE ");
        query.append(" LY_PROVA_INSTITUCIONAL.ALUNO = :aluno ");


        Map<String, Object> params = new HashMap<>();
        params.put("aluno", entidadeVelha.getAluno());

        if (getRepositorio().existeRegistroSql(query.toString(), params)) {
            // The key is assembled by string concatenation instead of a StringBuilder. The
            // resulting text has the same shape and ends in provainstitucional.
            throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro."
                                          + operacao.toString()
                                              .toLowerCase()
                                          + ".nao.permitida.existe.aluno.associado.a.provainstitucional"));
        }
    }

    /**
     * Calls the 90 removal checks in a fixed order. The first table found holding the student's
     * ALUNO throws, so only that table is named and the later tables are not queried. On insertion
     * and update every call returns without a query, while a removal that succeeds runs all 90
     * existence queries.
     */
    @Override
    protected void validarReferencias(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
		// LY_AJUSTE_COB_ALUNO is queried first. Reordering the calls changes which table is named
		// when several still hold the student.
		validarReferenceFkAjCobAluAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoProgAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoReclassAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoRelatAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoUnidEnsAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAvalDescritivaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConfigContratoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkContrEmprAlunoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDiplomaLoteAluLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkFlAlunoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAgendaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAltMatLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunosCedidosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoAlunoDocLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoAreaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoBloqMatrwebLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCobrancaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCredCompLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCurproxAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoCurseqAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoEtapasLyAluno(entidadeVelha, entidadeNova, operacao);
		// The self-reference check sits inside the sequence. A student referenced only by another
		// student's REF_ALUNO_ANT passes the 21 checks before it and then fails here.
		validarReferenceFkLyAlunoRefAlunoAnt(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSemValidaAutomLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSerAluLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAluBloqEntrLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAproveitCredLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAreaTrabLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAtendAtendimenLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAtiviAlunoAtiLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAutorizacaoAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAuxturmaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvaliadorAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvaliadoAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvisoAlunoAviLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvisoAlAvisoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBeneficioAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBolsaAlBolsaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBolsaPesquisaLyAluno(entidadeVelha, entidadeNova, operacao);
		// From here the checks written in the single-string style begin. They behave the same as
		// the StringBuilder ones, so the style does not affect the order or the outcome.
		validarReferenceFkLyCandiAlunoCanLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCarteirinhaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyChequAlunoCheLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCobraAlunoCobLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompraOfertaAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompAlunoLisLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompAlCompimLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConjAlunoConLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContrAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContAluRemLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContAlImgRemLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoProLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlunoQuaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosAlDadosvLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosDadosHisLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosPosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDadosTrabConclLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDiplomaHistLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEmailLoteDestLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEventoRelacAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyExtraAlunoALyTabel(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFidelidadeAlunoLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistInscronlineDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistAlTranfdLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlunoConLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlHcurriLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHCurAlHcursoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyIndicIndAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyInterAlunoIntLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancAlLancdeLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLogCAlLogconLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatgrAlunoMatLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriAlMatricLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriAlMatrprLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriMatrAludLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOcorrAlunoOcoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOcorrPosLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOrienAlunoOriLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPatrocLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoAlunoPlaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoEstudoLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPremaAlunoPreLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPreMAlunoPreLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyRelacAlunoPesLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLySolicAlSolserLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTarefaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTermoFinancDefLyFinanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrancintervLyAlu(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrancAlTrancaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTurmaAlunoTurLyAluno(entidadeVelha, entidadeNova, operacao);
		// ProvaInstitucional is last. A new child table needs a check method, a call in this list
		// and its remocao key in getErrorMessage, or the raw key is shown as the message.
		validarReferenceFkProvaInstAlLyAluno(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_ALUNO when existeEP reports it. It passes the error slot and the 42 fields
     * in column order, then reads all 43 positions back. Positions 2 to 43 are copied into the
     * same entity, so the caller continues with whatever values the procedure returned, and the
     * text left in position 1 is returned.
     */
    @Override
    protected String executePrI(Ly_aluno entidade) {

        // A missing procedure gives null without opening a statement. Callers can tell that apart
        // from a procedure that ran and left a message or nothing in position 1.
        if (!existeEP("a_APrI_LY_ALUNO"))
            return null;

        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed, by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The JDBC escape {call ...} leaves the call syntax to the driver. The 43 markers are
        // split across two literals, 18 plus 25, and must stay 43 in total.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                                                       + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // PROCEDURE:

            stmt.setString(1, null);

            // ALUNO binds at position 2, one past the error slot. In general, field n of
            // getDefinicaoColunas binds at position n+1.
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getConcurso());
            stmt.setString(4, entidade.getCandidato());
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            // Numeric fields are sent as a BigDecimal built from the primitive value, and a null
            // field is sent as SQL NULL. For example, SERIE 5 becomes a BigDecimal of 5 with scale
            // 0.
            stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
            stmt.setString(9, entidade.getNome_compl());
            stmt.setString(10, entidade.getNome_abrev());
            // ANOCONCL_2G goes through shortValue like SERIE. The int-based BigDecimal constructor
            // keeps the exact value.
            stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null
                    ? new BigDecimal(entidade.getAnoconcl_2g().shortValue()) : null);
            stmt.setString(12, entidade.getTipo_ingresso());
            stmt.setBigDecimal(13, entidade.getAno_ingresso() != null
                    ? new BigDecimal(entidade.getAno_ingresso().shortValue()) : null);
            // SEM_INGRESSO is converted with byteValue, matching its Byte field. Widening to int
            // inside new BigDecimal leaves the number unchanged.
            stmt.setBigDecimal(14, entidade.getSem_ingresso() != null
                    ? new BigDecimal(entidade.getSem_ingresso().byteValue()) : null);
            stmt.setString(15, entidade.getSit_aluno());
            stmt.setString(16, entidade.getCred_educativo());
            stmt.setString(17, entidade.getTurma_pref());
            stmt.setString(18, entidade.getGrupo());
            stmt.setString(19, entidade.getAreacnpq());
            stmt.setString(20, entidade.getDiscipoutraserie());
            stmt.setString(21, entidade.getRef_aluno_ant());
            stmt.setString(22, entidade.getSit_aprov());
            stmt.setString(23, entidade.getCod_cartao());
            // The value is passed as java.sql.Timestamp, matching the TIMESTAMP OUT type, so the
            // time of day is kept. Position 38 is handled the same way.
            stmt.setTimestamp(24, entidade.getDt_ingresso() != null ? new java.sql.Timestamp(entidade.getDt_ingresso().getTime())
                                                               : null);
            stmt.setString(25, entidade.getE_mail_interno());
            // Long fields use longValue, so a value such as 9999999999, past the int range,
            // reaches the procedure intact.
            stmt.setBigDecimal(26, entidade.getNum_chamada() != null
                    ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
            stmt.setString(27, entidade.getCurso_ant());
            stmt.setString(28, entidade.getUnidade_fisica());
            stmt.setBigDecimal(29, entidade.getPessoa() != null
                    ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(30, entidade.getOutra_faculdade());
            stmt.setString(31, entidade.getCidade_2g());
            stmt.setString(32, entidade.getPais_2g());
            stmt.setBigDecimal(33, entidade.getCreditos() != null
                    ? new BigDecimal(entidade.getCreditos().shortValue()) : null);
            stmt.setString(34, entidade.getObs_aluno_finan());
            stmt.setString(35, entidade.getRepresentante_turma());
            stmt.setString(36, entidade.getTipo_aluno());
            stmt.setString(37, entidade.getFaculdade_conveniada());
            // STAMP_ATUALIZACAO is built from its millisecond value like DT_INGRESSO, and a null
            // value is sent as SQL NULL.
            stmt.setTimestamp(38,
                    entidade.getStamp_atualizacao() != null
                            ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setString(39, entidade.getUnidade_ensino());
            stmt.setString(40, entidade.getInstituicao());
            stmt.setString(41, entidade.getClassif_aluno());
            stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null
                    ? new BigDecimal(entidade.getDist_aluno_unidade().longValue()) : null);
            stmt.setString(43, entidade.getNome_social());

            // REGISTRE OS PARAMETROS DE SAIDA:
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Every position is registered as an output after being set as an input, which makes
            // it an INOUT parameter. The types follow the columns: VARCHAR for codes and text,
            // CHAR for the one-letter flags, NUMERIC for numbers and TIMESTAMP for the two dates.
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            // SERIE at position 8 is NUMERIC, as are 11, 13, 14, 26, 29, 33 and 42, exactly the
            // positions bound with setBigDecimal.
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            // CRED_EDUCATIVO at 16 is CHAR, as are 20, 22 and 35, the four size-1 flag columns.
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.CHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.CHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            // DT_INGRESSO at 24 and STAMP_ATUALIZACAO at 38 are registered as TIMESTAMP, so
            // getTimestamp can read them back.
            stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.CHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(43, java.sql.Types.VARCHAR);

            // execute runs the procedure. A database error raises SQLException and goes to the
            // catch block, while a message the procedure writes comes back through position 1.
            stmt.execute();

            // PEGUE O RETORNO DOS PARAMETROS DE SAIDA:
            erro = stmt.getString(1);
            // Outputs overwrite the entity's fields in the same positional order as the inputs. A
            // wrong index here would put one column's value into another field.
            entidade.setAluno(stmt.getString(2));
            entidade.setConcurso(stmt.getString(3));
            entidade.setCandidato(stmt.getString(4));
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            // getString is called first because getShort returns 0 for SQL NULL. The null test
            // keeps a NULL SERIE as null instead of turning it into 0.
            entidade.setSerie(stmt.getString(8) != null ? stmt.getShort(8) : null);
            entidade.setNome_compl(stmt.getString(9));
            entidade.setNome_abrev(stmt.getString(10));
            entidade.setAnoconcl_2g(stmt.getString(11) != null ? stmt.getShort(11) : null);
            entidade.setTipo_ingresso(stmt.getString(12));
            entidade.setAno_ingresso(stmt.getString(13) != null ? stmt.getShort(13) : null);
            // SEM_INGRESSO is read back with getByte, so the field holds values from -128 to 127.
            entidade.setSem_ingresso(stmt.getString(14) != null ? stmt.getByte(14) : null);
            entidade.setSit_aluno(stmt.getString(15));
            entidade.setCred_educativo(stmt.getString(16));
            entidade.setTurma_pref(stmt.getString(17));
            entidade.setGrupo(stmt.getString(18));
            entidade.setAreacnpq(stmt.getString(19));
            entidade.setDiscipoutraserie(stmt.getString(20));
            entidade.setRef_aluno_ant(stmt.getString(21));
            entidade.setSit_aprov(stmt.getString(22));
            entidade.setCod_cartao(stmt.getString(23));
            // The value is read with getTimestamp, so whatever the procedure returns comes back as
            // a java.sql.Timestamp. SQL NULL yields null here without a separate check.
            entidade.setDt_ingresso(stmt.getTimestamp(24));
            entidade.setE_mail_interno(stmt.getString(25));
            // Long fields are read with getLong after the same null test, so NUM_CHAMADA, PESSOA
            // and DIST_ALUNO_UNIDADE stay null instead of becoming 0.
            entidade.setNum_chamada(stmt.getString(26) != null ? stmt.getLong(26) : null);
            entidade.setCurso_ant(stmt.getString(27));
            entidade.setUnidade_fisica(stmt.getString(28));
            entidade.setPessoa(stmt.getString(29) != null ? stmt.getLong(29) : null);
            entidade.setOutra_faculdade(stmt.getString(30));
            entidade.setCidade_2g(stmt.getString(31));
            entidade.setPais_2g(stmt.getString(32));
            entidade.setCreditos(stmt.getString(33) != null ? stmt.getShort(33) : null);
            entidade.setObs_aluno_finan(stmt.getString(34));
            entidade.setRepresentante_turma(stmt.getString(35));
            entidade.setTipo_aluno(stmt.getString(36));
            entidade.setFaculdade_conveniada(stmt.getString(37));
            // STAMP_ATUALIZACAO is read back like DT_INGRESSO, as a Timestamp or null.
            entidade.setStamp_atualizacao(stmt.getTimestamp(38));
            entidade.setUnidade_ensino(stmt.getString(39));
            entidade.setInstituicao(stmt.getString(40));
            entidade.setClassif_aluno(stmt.getString(41));
            entidade.setDist_aluno_unidade(stmt.getString(42) != null ? stmt.getLong(42) : null);
            entidade.setNome_social(stmt.getString(43));

            // erro holds whatever the procedure left in position 1, and it can be null if the
            // procedure set nothing there.
            return erro;

        } catch (SQLException e) {
            // Both branches wrap the driver's message in TechneApplicationException, so the caller
            // receives the same exception type whatever the error code is. Only the message string
            // is passed on.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls a_APoI_LY_ALUNO with the same 43-position layout as executePrI but registers only
     * position 1 as an output. The entity is not updated and only the error text comes back. It
     * returns null when existeEP reports the procedure absent.
     */
    @Override
    protected String executePoI(Ly_aluno entidade) {
        if (!existeEP("a_APoI_LY_ALUNO")) return null;
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // There are 43 placeholders: the error slot plus the 42 columns. Binding is by
            // position, so they must follow the procedure's parameter order.
            // Slot 1 is sent as null and is also registered below as the VARCHAR output that
            // carries the procedure's error text.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getAluno());
            stmt.setString(3,entidade.getConcurso());
            stmt.setString(4,entidade.getCandidato());
            stmt.setString(5,entidade.getCurso());
            stmt.setString(6,entidade.getTurno());
            stmt.setString(7,entidade.getCurriculo());
            // Here new BigDecimal receives the boxed Short directly. It is unboxed and widened to
            // int, giving the same value as the shortValue form in other hooks, and the null test
            // runs first so unboxing never sees null.
            stmt.setBigDecimal(8,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie()):null);
            stmt.setString(9,entidade.getNome_compl());
            stmt.setString(10,entidade.getNome_abrev());
            stmt.setBigDecimal(11,entidade.getAnoconcl_2g()!=null?new BigDecimal(entidade.getAnoconcl_2g()):null);
            stmt.setString(12,entidade.getTipo_ingresso());
            stmt.setBigDecimal(13,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso()):null);
            // The Byte SEM_INGRESSO is also unboxed and widened to int, producing the same
            // BigDecimal as byteValue would.
            stmt.setBigDecimal(14,entidade.getSem_ingresso()!=null?new BigDecimal(entidade.getSem_ingresso()):null);
            stmt.setString(15,entidade.getSit_aluno());
            stmt.setString(16,entidade.getCred_educativo());
            stmt.setString(17,entidade.getTurma_pref());
            stmt.setString(18,entidade.getGrupo());
            stmt.setString(19,entidade.getAreacnpq());
            stmt.setString(20,entidade.getDiscipoutraserie());
            stmt.setString(21,entidade.getRef_aluno_ant());
            stmt.setString(22,entidade.getSit_aprov());
            stmt.setString(23,entidade.getCod_cartao());
            // Dates are sent as java.sql.Timestamp built from the same millisecond value, and a
            // null date is sent as SQL NULL.
            stmt.setTimestamp(24,entidade.getDt_ingresso()!=null?new java.sql.Timestamp(entidade.getDt_ingresso().getTime()):null);
            stmt.setString(25,entidade.getE_mail_interno());
            // The Long is unboxed to long, which selects the BigDecimal(long) constructor, so
            // values past the int range are kept.
            stmt.setBigDecimal(26,entidade.getNum_chamada()!=null?new BigDecimal(entidade.getNum_chamada()):null);
            stmt.setString(27,entidade.getCurso_ant());
            stmt.setString(28,entidade.getUnidade_fisica());
            stmt.setBigDecimal(29,entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null);
            stmt.setString(30,entidade.getOutra_faculdade());
            stmt.setString(31,entidade.getCidade_2g());
            stmt.setString(32,entidade.getPais_2g());
            stmt.setBigDecimal(33,entidade.getCreditos()!=null?new BigDecimal(entidade.getCreditos()):null);
            stmt.setString(34,entidade.getObs_aluno_finan());
            stmt.setString(35,entidade.getRepresentante_turma());
            stmt.setString(36,entidade.getTipo_aluno());
            stmt.setString(37,entidade.getFaculdade_conveniada());
            stmt.setTimestamp(38,entidade.getStamp_atualizacao()!=null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null);
            stmt.setString(39,entidade.getUnidade_ensino());
            stmt.setString(40,entidade.getInstituicao());
            stmt.setString(41,entidade.getClassif_aluno());
            stmt.setBigDecimal(42,entidade.getDist_aluno_unidade()!=null?new BigDecimal(entidade.getDist_aluno_unidade()):null);
            stmt.setString(43,entidade.getNome_social());
            // Only the error slot is registered, so positions 2 to 43 are plain inputs that the
            // procedure cannot send back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The error text is read after execute. Reading the output before the call has run
            // would not give the procedure's value.
            erro=stmt.getString(1);
        } catch (SQLException e) {
            // The error-code comparison leads to the same TechneApplicationException in both
            // branches, carrying the driver's message.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returned after the try block. If position 1 came back as SQL NULL, the method returns
        // null even though the procedure exists.
        return erro;
    }

    /**
     * Calls a_APrU_LY_ALUNO with 85 positions: 1 for the error text, 2 to 43 for the old record
     * and 44 to 85 for the new one, each block in column order. Position 1 and the new block are
     * outputs and are copied back into entidadeNova after execution, while the old record is input
     * only. The parameters arrive as (nova, velha), but the old values are bound first.
     */
    @Override
    protected String executePrU(Ly_aluno entidadeNova, Ly_aluno entidadeVelha) {
        // Without the procedure the method returns null and leaves both records untouched.
        if (!existeEP("a_APrU_LY_ALUNO")) return null;
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        // The 85 markers are 1 + 42 + 42. Adding a column means adding two markers here and two
        // bindings below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            // Old values start at position 2. Field n of the column list binds at n+1 in the old
            // block and n+43 in the new block, so ALUNO is at 2 and 44, and NOME_SOCIAL at 43 and
            // 85.
            stmt.setString(2,entidadeVelha.getAluno());
            stmt.setString(3,entidadeVelha.getConcurso());
            stmt.setString(4,entidadeVelha.getCandidato());
            stmt.setString(5,entidadeVelha.getCurso());
            stmt.setString(6,entidadeVelha.getTurno());
            stmt.setString(7,entidadeVelha.getCurriculo());
            // Old numeric values use the boxed form, as in executePoI. A null stays SQL NULL
            // through the ternary.
            stmt.setBigDecimal(8,entidadeVelha.getSerie()!=null?new BigDecimal(entidadeVelha.getSerie()):null);
            stmt.setString(9,entidadeVelha.getNome_compl());
            stmt.setString(10,entidadeVelha.getNome_abrev());
            stmt.setBigDecimal(11,entidadeVelha.getAnoconcl_2g()!=null?new BigDecimal(entidadeVelha.getAnoconcl_2g()):null);
            stmt.setString(12,entidadeVelha.getTipo_ingresso());
            stmt.setBigDecimal(13,entidadeVelha.getAno_ingresso()!=null?new BigDecimal(entidadeVelha.getAno_ingresso()):null);
            stmt.setBigDecimal(14,entidadeVelha.getSem_ingresso()!=null?new BigDecimal(entidadeVelha.getSem_ingresso()):null);
            stmt.setString(15,entidadeVelha.getSit_aluno());
            stmt.setString(16,entidadeVelha.getCred_educativo());
            stmt.setString(17,entidadeVelha.getTurma_pref());
            stmt.setString(18,entidadeVelha.getGrupo());
            stmt.setString(19,entidadeVelha.getAreacnpq());
            stmt.setString(20,entidadeVelha.getDiscipoutraserie());
            stmt.setString(21,entidadeVelha.getRef_aluno_ant());
            stmt.setString(22,entidadeVelha.getSit_aprov());
            stmt.setString(23,entidadeVelha.getCod_cartao());
            stmt.setTimestamp(24,entidadeVelha.getDt_ingresso()!=null?new java.sql.Timestamp(entidadeVelha.getDt_ingresso().getTime()):null);
            stmt.setString(25,entidadeVelha.getE_mail_interno());
            stmt.setBigDecimal(26,entidadeVelha.getNum_chamada()!=null?new BigDecimal(entidadeVelha.getNum_chamada()):null);
            stmt.setString(27,entidadeVelha.getCurso_ant());
            stmt.setString(28,entidadeVelha.getUnidade_fisica());
            stmt.setBigDecimal(29,entidadeVelha.getPessoa()!=null?new BigDecimal(entidadeVelha.getPessoa()):null);
            stmt.setString(30,entidadeVelha.getOutra_faculdade());
            stmt.setString(31,entidadeVelha.getCidade_2g());
            stmt.setString(32,entidadeVelha.getPais_2g());
            stmt.setBigDecimal(33,entidadeVelha.getCreditos()!=null?new BigDecimal(entidadeVelha.getCreditos()):null);
            stmt.setString(34,entidadeVelha.getObs_aluno_finan());
            stmt.setString(35,entidadeVelha.getRepresentante_turma());
            stmt.setString(36,entidadeVelha.getTipo_aluno());
            stmt.setString(37,entidadeVelha.getFaculdade_conveniada());
            stmt.setTimestamp(38,entidadeVelha.getStamp_atualizacao()!=null?new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()):null);
            stmt.setString(39,entidadeVelha.getUnidade_ensino());
            stmt.setString(40,entidadeVelha.getInstituicao());
            stmt.setString(41,entidadeVelha.getClassif_aluno());
            stmt.setBigDecimal(42,entidadeVelha.getDist_aluno_unidade()!=null?new BigDecimal(entidadeVelha.getDist_aluno_unidade()):null);
            stmt.setString(43,entidadeVelha.getNome_social());
            // The new block starts here. Being off by one position would shift every later field
            // into the wrong parameter.
            stmt.setString(44,entidadeNova.getAluno());
            stmt.setString(45,entidadeNova.getConcurso());
            stmt.setString(46,entidadeNova.getCandidato());
            stmt.setString(47,entidadeNova.getCurso());
            stmt.setString(48,entidadeNova.getTurno());
            stmt.setString(49,entidadeNova.getCurriculo());
            stmt.setBigDecimal(50,entidadeNova.getSerie()!=null?new BigDecimal(entidadeNova.getSerie()):null);
            stmt.setString(51,entidadeNova.getNome_compl());
            stmt.setString(52,entidadeNova.getNome_abrev());
            stmt.setBigDecimal(53,entidadeNova.getAnoconcl_2g()!=null?new BigDecimal(entidadeNova.getAnoconcl_2g()):null);
            stmt.setString(54,entidadeNova.getTipo_ingresso());
            stmt.setBigDecimal(55,entidadeNova.getAno_ingresso()!=null?new BigDecimal(entidadeNova.getAno_ingresso()):null);
            stmt.setBigDecimal(56,entidadeNova.getSem_ingresso()!=null?new BigDecimal(entidadeNova.getSem_ingresso()):null);
            stmt.setString(57,entidadeNova.getSit_aluno());
            stmt.setString(58,entidadeNova.getCred_educativo());
            stmt.setString(59,entidadeNova.getTurma_pref());
            stmt.setString(60,entidadeNova.getGrupo());
            stmt.setString(61,entidadeNova.getAreacnpq());
            stmt.setString(62,entidadeNova.getDiscipoutraserie());
            stmt.setString(63,entidadeNova.getRef_aluno_ant());
            stmt.setString(64,entidadeNova.getSit_aprov());
            stmt.setString(65,entidadeNova.getCod_cartao());
            // The new record's DT_INGRESSO is at 66, which is 24 + 42.
            stmt.setTimestamp(66,entidadeNova.getDt_ingresso()!=null?new java.sql.Timestamp(entidadeNova.getDt_ingresso().getTime()):null);
            stmt.setString(67,entidadeNova.getE_mail_interno());
            stmt.setBigDecimal(68,entidadeNova.getNum_chamada()!=null?new BigDecimal(entidadeNova.getNum_chamada()):null);
            stmt.setString(69,entidadeNova.getCurso_ant());
            stmt.setString(70,entidadeNova.getUnidade_fisica());
            stmt.setBigDecimal(71,entidadeNova.getPessoa()!=null?new BigDecimal(entidadeNova.getPessoa()):null);
            stmt.setString(72,entidadeNova.getOutra_faculdade());
            stmt.setString(73,entidadeNova.getCidade_2g());
            stmt.setString(74,entidadeNova.getPais_2g());
            stmt.setBigDecimal(75,entidadeNova.getCreditos()!=null?new BigDecimal(entidadeNova.getCreditos()):null);
            stmt.setString(76,entidadeNova.getObs_aluno_finan());
            stmt.setString(77,entidadeNova.getRepresentante_turma());
            stmt.setString(78,entidadeNova.getTipo_aluno());
            stmt.setString(79,entidadeNova.getFaculdade_conveniada());
            stmt.setTimestamp(80,entidadeNova.getStamp_atualizacao()!=null?new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()):null);
            stmt.setString(81,entidadeNova.getUnidade_ensino());
            stmt.setString(82,entidadeNova.getInstituicao());
            stmt.setString(83,entidadeNova.getClassif_aluno());
            stmt.setBigDecimal(84,entidadeNova.getDist_aluno_unidade()!=null?new BigDecimal(entidadeNova.getDist_aluno_unidade()):null);
            stmt.setString(85,entidadeNova.getNome_social());
            // Registration covers positions 1 and 44 to 85 only. Positions 2 to 43 stay inputs, so
            // the procedure cannot change the old values seen here.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Output types in the new block follow executePrI shifted by 42: NUMERIC at 50, 53,
            // 55, 56, 68, 71, 75 and 84; CHAR at 58, 62, 64 and 77; TIMESTAMP at 66 and 80.
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.VARCHAR);
            stmt.registerOutParameter(46, Types.VARCHAR);
            stmt.registerOutParameter(47, Types.VARCHAR);
            stmt.registerOutParameter(48, Types.VARCHAR);
            stmt.registerOutParameter(49, Types.VARCHAR);
            stmt.registerOutParameter(50, Types.NUMERIC);
            stmt.registerOutParameter(51, Types.VARCHAR);
            stmt.registerOutParameter(52, Types.VARCHAR);
            stmt.registerOutParameter(53, Types.NUMERIC);
            stmt.registerOutParameter(54, Types.VARCHAR);
            stmt.registerOutParameter(55, Types.NUMERIC);
            stmt.registerOutParameter(56, Types.NUMERIC);
            stmt.registerOutParameter(57, Types.VARCHAR);
            stmt.registerOutParameter(58, Types.CHAR);
            stmt.registerOutParameter(59, Types.VARCHAR);
            stmt.registerOutParameter(60, Types.VARCHAR);
            stmt.registerOutParameter(61, Types.VARCHAR);
            stmt.registerOutParameter(62, Types.CHAR);
            stmt.registerOutParameter(63, Types.VARCHAR);
            stmt.registerOutParameter(64, Types.CHAR);
            stmt.registerOutParameter(65, Types.VARCHAR);
            stmt.registerOutParameter(66, Types.TIMESTAMP);
            stmt.registerOutParameter(67, Types.VARCHAR);
            stmt.registerOutParameter(68, Types.NUMERIC);
            stmt.registerOutParameter(69, Types.VARCHAR);
            stmt.registerOutParameter(70, Types.VARCHAR);
            stmt.registerOutParameter(71, Types.NUMERIC);
            stmt.registerOutParameter(72, Types.VARCHAR);
            stmt.registerOutParameter(73, Types.VARCHAR);
            stmt.registerOutParameter(74, Types.VARCHAR);
            stmt.registerOutParameter(75, Types.NUMERIC);
            stmt.registerOutParameter(76, Types.VARCHAR);
            stmt.registerOutParameter(77, Types.CHAR);
            stmt.registerOutParameter(78, Types.VARCHAR);
            stmt.registerOutParameter(79, Types.VARCHAR);
            stmt.registerOutParameter(80, Types.TIMESTAMP);
            stmt.registerOutParameter(81, Types.VARCHAR);
            stmt.registerOutParameter(82, Types.VARCHAR);
            stmt.registerOutParameter(83, Types.VARCHAR);
            stmt.registerOutParameter(84, Types.NUMERIC);
            stmt.registerOutParameter(85, Types.VARCHAR);
            // A database error during the call is handled by the catch below. A message the
            // procedure writes is read from position 1.
            stmt.execute();
            // The error text is taken before the fields are copied. The copy happens whatever this
            // text contains.
            erro=stmt.getString(1);
            // Copying back overwrites entidadeNova field by field. If the procedure clears a
            // value, the new record holds null from this point on.
            entidadeNova.setAluno(stmt.getString(44));
            entidadeNova.setConcurso(stmt.getString(45));
            entidadeNova.setCandidato(stmt.getString(46));
            entidadeNova.setCurso(stmt.getString(47));
            entidadeNova.setTurno(stmt.getString(48));
            entidadeNova.setCurriculo(stmt.getString(49));
            // Same NULL guard as in executePrI: getString decides whether to store getShort's
            // result or null.
            entidadeNova.setSerie(stmt.getString(50)!=null?stmt.getShort(50):null);
            entidadeNova.setNome_compl(stmt.getString(51));
            entidadeNova.setNome_abrev(stmt.getString(52));
            entidadeNova.setAnoconcl_2g(stmt.getString(53)!=null?stmt.getShort(53):null);
            entidadeNova.setTipo_ingresso(stmt.getString(54));
            entidadeNova.setAno_ingresso(stmt.getString(55)!=null?stmt.getShort(55):null);
            entidadeNova.setSem_ingresso(stmt.getString(56)!=null?stmt.getByte(56):null);
            entidadeNova.setSit_aluno(stmt.getString(57));
            entidadeNova.setCred_educativo(stmt.getString(58));
            entidadeNova.setTurma_pref(stmt.getString(59));
            entidadeNova.setGrupo(stmt.getString(60));
            entidadeNova.setAreacnpq(stmt.getString(61));
            entidadeNova.setDiscipoutraserie(stmt.getString(62));
            entidadeNova.setRef_aluno_ant(stmt.getString(63));
            entidadeNova.setSit_aprov(stmt.getString(64));
            entidadeNova.setCod_cartao(stmt.getString(65));
            // getTimestamp returns null for SQL NULL, so the date fields need no separate guard.
            entidadeNova.setDt_ingresso(stmt.getTimestamp(66));
            entidadeNova.setE_mail_interno(stmt.getString(67));
            entidadeNova.setNum_chamada(stmt.getString(68)!=null?stmt.getLong(68):null);
            entidadeNova.setCurso_ant(stmt.getString(69));
            entidadeNova.setUnidade_fisica(stmt.getString(70));
            entidadeNova.setPessoa(stmt.getString(71)!=null?stmt.getLong(71):null);
            entidadeNova.setOutra_faculdade(stmt.getString(72));
            entidadeNova.setCidade_2g(stmt.getString(73));
            entidadeNova.setPais_2g(stmt.getString(74));
            entidadeNova.setCreditos(stmt.getString(75)!=null?stmt.getShort(75):null);
            entidadeNova.setObs_aluno_finan(stmt.getString(76));
            entidadeNova.setRepresentante_turma(stmt.getString(77));
            entidadeNova.setTipo_aluno(stmt.getString(78));
            entidadeNova.setFaculdade_conveniada(stmt.getString(79));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(80));
            entidadeNova.setUnidade_ensino(stmt.getString(81));
            entidadeNova.setInstituicao(stmt.getString(82));
            entidadeNova.setClassif_aluno(stmt.getString(83));
            // DIST_ALUNO_UNIDADE uses the getLong guard, so a NULL output does not become 0.
            entidadeNova.setDist_aluno_unidade(stmt.getString(84)!=null?stmt.getLong(84):null);
            entidadeNova.setNome_social(stmt.getString(85));
        } catch (SQLException e) {
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's text from position 1, which may be null, after entidadeNova has
        // been updated.
        return erro;
    }

	// parametros: 1 = erro (saida), 2..43 = valores antigos, 44..85 = valores novos
	@Override
	protected String executePoU(Ly_aluno entidadeNova, Ly_aluno entidadeVelha) {
		// Runs a_APoU_LY_ALUNO, if present, with the same 85-position layout as executePrU, but
		// only position 1 is an output. Neither entity is changed, and the error text is returned.
		if (!existeEP("a_APoU_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 85 markers follow the same layout as executePrU. The procedure and this call must
		// agree on every position.
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old record fills positions 2 to 43, converting numbers through shortValue,
			// byteValue or longValue, the same conversions as executePrI.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getConcurso());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha
					.getSerie().shortValue()) : null);
			stmt.setString(9, entidadeVelha.getNome_compl());
			stmt.setString(10, entidadeVelha.getNome_abrev());
			stmt.setBigDecimal(11, entidadeVelha.getAnoconcl_2g() != null ? new BigDecimal(
					entidadeVelha.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidadeVelha.getTipo_ingresso());
			stmt.setBigDecimal(13, entidadeVelha.getAno_ingresso() != null ? new BigDecimal(
					entidadeVelha.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getSem_ingresso() != null ? new BigDecimal(
					entidadeVelha.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidadeVelha.getSit_aluno());
			stmt.setString(16, entidadeVelha.getCred_educativo());
			stmt.setString(17, entidadeVelha.getTurma_pref());
			stmt.setString(18, entidadeVelha.getGrupo());
			stmt.setString(19, entidadeVelha.getAreacnpq());
			stmt.setString(20, entidadeVelha.getDiscipoutraserie());
			stmt.setString(21, entidadeVelha.getRef_aluno_ant());
			stmt.setString(22, entidadeVelha.getSit_aprov());
			stmt.setString(23, entidadeVelha.getCod_cartao());
			// setTimestamp takes a java.sql.Timestamp, so one is built from the millisecond value.
			// A null date is sent as SQL NULL.
			stmt.setTimestamp(24, entidadeVelha.getDt_ingresso() != null ? new java.sql.Timestamp(
					entidadeVelha.getDt_ingresso().getTime()) : null);
			stmt.setString(25, entidadeVelha.getE_mail_interno());
			stmt.setBigDecimal(26, entidadeVelha.getNum_chamada() != null ? new BigDecimal(
					entidadeVelha.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidadeVelha.getCurso_ant());
			stmt.setString(28, entidadeVelha.getUnidade_fisica());
			stmt.setBigDecimal(29, entidadeVelha.getPessoa() != null ? new BigDecimal(
					entidadeVelha.getPessoa().longValue()) : null);
			stmt.setString(30, entidadeVelha.getOutra_faculdade());
			stmt.setString(31, entidadeVelha.getCidade_2g());
			stmt.setString(32, entidadeVelha.getPais_2g());
			stmt.setBigDecimal(33, entidadeVelha.getCreditos() != null ? new BigDecimal(
					entidadeVelha.getCreditos().shortValue()) : null);
			stmt.setString(34, entidadeVelha.getObs_aluno_finan());
			stmt.setString(35, entidadeVelha.getRepresentante_turma());
			stmt.setString(36, entidadeVelha.getTipo_aluno());
			stmt.setString(37, entidadeVelha.getFaculdade_conveniada());
			stmt.setTimestamp(38, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidadeVelha.getUnidade_ensino());
			stmt.setString(40, entidadeVelha.getInstituicao());
			stmt.setString(41, entidadeVelha.getClassif_aluno());
			stmt.setBigDecimal(42, entidadeVelha.getDist_aluno_unidade() != null ? new BigDecimal(
					entidadeVelha.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidadeVelha.getNome_social());
			// The new record fills positions 44 to 85 in the same field order, offset by 42.
			stmt.setString(44, entidadeNova.getAluno());
			stmt.setString(45, entidadeNova.getConcurso());
			stmt.setString(46, entidadeNova.getCandidato());
			stmt.setString(47, entidadeNova.getCurso());
			stmt.setString(48, entidadeNova.getTurno());
			stmt.setString(49, entidadeNova.getCurriculo());
			stmt.setBigDecimal(50, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova
					.getSerie().shortValue()) : null);
			stmt.setString(51, entidadeNova.getNome_compl());
			stmt.setString(52, entidadeNova.getNome_abrev());
			stmt.setBigDecimal(53, entidadeNova.getAnoconcl_2g() != null ? new BigDecimal(
					entidadeNova.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(54, entidadeNova.getTipo_ingresso());
			stmt.setBigDecimal(55, entidadeNova.getAno_ingresso() != null ? new BigDecimal(
					entidadeNova.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(56, entidadeNova.getSem_ingresso() != null ? new BigDecimal(
					entidadeNova.getSem_ingresso().byteValue()) : null);
			stmt.setString(57, entidadeNova.getSit_aluno());
			stmt.setString(58, entidadeNova.getCred_educativo());
			stmt.setString(59, entidadeNova.getTurma_pref());
			stmt.setString(60, entidadeNova.getGrupo());
			stmt.setString(61, entidadeNova.getAreacnpq());
			stmt.setString(62, entidadeNova.getDiscipoutraserie());
			stmt.setString(63, entidadeNova.getRef_aluno_ant());
			stmt.setString(64, entidadeNova.getSit_aprov());
			stmt.setString(65, entidadeNova.getCod_cartao());
			stmt.setTimestamp(66, entidadeNova.getDt_ingresso() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_ingresso().getTime()) : null);
			stmt.setString(67, entidadeNova.getE_mail_interno());
			stmt.setBigDecimal(68, entidadeNova.getNum_chamada() != null ? new BigDecimal(
					entidadeNova.getNum_chamada().longValue()) : null);
			stmt.setString(69, entidadeNova.getCurso_ant());
			stmt.setString(70, entidadeNova.getUnidade_fisica());
			stmt.setBigDecimal(71, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova
					.getPessoa().longValue()) : null);
			stmt.setString(72, entidadeNova.getOutra_faculdade());
			stmt.setString(73, entidadeNova.getCidade_2g());
			stmt.setString(74, entidadeNova.getPais_2g());
			stmt.setBigDecimal(75, entidadeNova.getCreditos() != null ? new BigDecimal(
					entidadeNova.getCreditos().shortValue()) : null);
			stmt.setString(76, entidadeNova.getObs_aluno_finan());
			stmt.setString(77, entidadeNova.getRepresentante_turma());
			stmt.setString(78, entidadeNova.getTipo_aluno());
			stmt.setString(79, entidadeNova.getFaculdade_conveniada());
			stmt.setTimestamp(80, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(81, entidadeNova.getUnidade_ensino());
			stmt.setString(82, entidadeNova.getInstituicao());
			stmt.setString(83, entidadeNova.getClassif_aluno());
			stmt.setBigDecimal(84, entidadeNova.getDist_aluno_unidade() != null ? new BigDecimal(
					entidadeNova.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(85, entidadeNova.getNome_social());
			// Only the error slot is an output, so the procedure's changes to the other positions
			// are not read.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// return sits inside the try block. try-with-resources still closes the statement
			// after the value is taken.
			return erro;
		} catch (SQLException e) {
			// Either path throws TechneApplicationException with the driver's message, so the
			// error code does not change what the caller receives.
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	// eliminar
	@Override
	protected String executePrD(Ly_aluno entidade) {
		// Runs a_APrD_LY_ALUNO, if present, for the record being deleted, using the 43-position
		// layout. Like executePrI, it reads every position back into that entity.
		if (!existeEP("a_APrD_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 43 markers: the error slot plus one per column.
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			// Numeric conversions match executePrI: shortValue for SERIE, the years and CREDITOS,
			// byteValue for SEM_INGRESSO and longValue for the three Long fields.
			stmt.setBigDecimal(8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue())
							: null);
			stmt.setString(9, entidade.getNome_compl());
			stmt.setString(10, entidade.getNome_abrev());
			stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null ? new BigDecimal(entidade
					.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidade.getTipo_ingresso());
			stmt.setBigDecimal(13, entidade.getAno_ingresso() != null ? new BigDecimal(entidade
					.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getSem_ingresso() != null ? new BigDecimal(entidade
					.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidade.getSit_aluno());
			stmt.setString(16, entidade.getCred_educativo());
			stmt.setString(17, entidade.getTurma_pref());
			stmt.setString(18, entidade.getGrupo());
			stmt.setString(19, entidade.getAreacnpq());
			stmt.setString(20, entidade.getDiscipoutraserie());
			stmt.setString(21, entidade.getRef_aluno_ant());
			stmt.setString(22, entidade.getSit_aprov());
			stmt.setString(23, entidade.getCod_cartao());
			stmt.setTimestamp(
					24,
					entidade.getDt_ingresso() != null ? new java.sql.Timestamp(entidade.getDt_ingresso()
							.getTime()) : null);
			stmt.setString(25, entidade.getE_mail_interno());
			stmt.setBigDecimal(26, entidade.getNum_chamada() != null ? new BigDecimal(entidade
					.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidade.getCurso_ant());
			stmt.setString(28, entidade.getUnidade_fisica());
			stmt.setBigDecimal(29, entidade.getPessoa() != null ? new BigDecimal(entidade
					.getPessoa().longValue()) : null);
			stmt.setString(30, entidade.getOutra_faculdade());
			stmt.setString(31, entidade.getCidade_2g());
			stmt.setString(32, entidade.getPais_2g());
			stmt.setBigDecimal(33, entidade.getCreditos() != null ? new BigDecimal(entidade
					.getCreditos().shortValue()) : null);
			stmt.setString(34, entidade.getObs_aluno_finan());
			stmt.setString(35, entidade.getRepresentante_turma());
			stmt.setString(36, entidade.getTipo_aluno());
			stmt.setString(37, entidade.getFaculdade_conveniada());
			stmt.setTimestamp(
					38,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidade.getUnidade_ensino());
			stmt.setString(40, entidade.getInstituicao());
			stmt.setString(41, entidade.getClassif_aluno());
			stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null ? new BigDecimal(
					entidade.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidade.getNome_social());
			// All 43 positions are registered, making each an INOUT parameter with the same SQL
			// types as in executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.CHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			// execute runs the procedure. Failures go to the catch block as SQLException.
			stmt.execute();

			erro = stmt.getString(1);
			// After execution the record's fields are replaced by the procedure's outputs, so any
			// later step that reads this entity sees the values the procedure returned.
			entidade.setAluno(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			// The same getString test keeps a NULL SERIE as null rather than 0.
			entidade.setSerie(stmt.getString(8) != null ? stmt.getShort(8) : null);
			entidade.setNome_compl(stmt.getString(9));
			entidade.setNome_abrev(stmt.getString(10));
			entidade.setAnoconcl_2g(stmt.getString(11) != null ? stmt.getShort(11) : null);
			entidade.setTipo_ingresso(stmt.getString(12));
			entidade.setAno_ingresso(stmt.getString(13) != null ? stmt.getShort(13) : null);
			entidade.setSem_ingresso(stmt.getString(14) != null ? stmt.getByte(14) : null);
			entidade.setSit_aluno(stmt.getString(15));
			entidade.setCred_educativo(stmt.getString(16));
			entidade.setTurma_pref(stmt.getString(17));
			entidade.setGrupo(stmt.getString(18));
			entidade.setAreacnpq(stmt.getString(19));
			entidade.setDiscipoutraserie(stmt.getString(20));
			entidade.setRef_aluno_ant(stmt.getString(21));
			entidade.setSit_aprov(stmt.getString(22));
			entidade.setCod_cartao(stmt.getString(23));
			entidade.setDt_ingresso(stmt.getTimestamp(24));
			entidade.setE_mail_interno(stmt.getString(25));
			entidade.setNum_chamada(stmt.getString(26) != null ? stmt.getLong(26) : null);
			entidade.setCurso_ant(stmt.getString(27));
			entidade.setUnidade_fisica(stmt.getString(28));
			entidade.setPessoa(stmt.getString(29) != null ? stmt.getLong(29) : null);
			entidade.setOutra_faculdade(stmt.getString(30));
			entidade.setCidade_2g(stmt.getString(31));
			entidade.setPais_2g(stmt.getString(32));
			entidade.setCreditos(stmt.getString(33) != null ? stmt.getShort(33) : null);
			entidade.setObs_aluno_finan(stmt.getString(34));
			entidade.setRepresentante_turma(stmt.getString(35));
			entidade.setTipo_aluno(stmt.getString(36));
			entidade.setFaculdade_conveniada(stmt.getString(37));
			entidade.setStamp_atualizacao(stmt.getTimestamp(38));
			entidade.setUnidade_ensino(stmt.getString(39));
			entidade.setInstituicao(stmt.getString(40));
			entidade.setClassif_aluno(stmt.getString(41));
			entidade.setDist_aluno_unidade(stmt.getString(42) != null ? stmt.getLong(42) : null);
			entidade.setNome_social(stmt.getString(43));

			// Returns position 1, which may be null, after the entity has been overwritten.
			return erro;
		} catch (SQLException e) {
			// Same handling as the other hooks: a TechneApplicationException carrying the driver's
			// message is thrown on either path.
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_aluno entidade) {
		// Runs a_APoD_LY_ALUNO, if present, with the 43-position layout. Only position 1 is an
		// output and the entity is left as it was.
		if (!existeEP("a_APoD_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 43 markers, bound in the same order as executePrD, so a column change has to be mirrored
		// here as well.
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue())
							: null);
			stmt.setString(9, entidade.getNome_compl());
			stmt.setString(10, entidade.getNome_abrev());
			stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null ? new BigDecimal(entidade
					.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidade.getTipo_ingresso());
			stmt.setBigDecimal(13, entidade.getAno_ingresso() != null ? new BigDecimal(entidade
					.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getSem_ingresso() != null ? new BigDecimal(entidade
					.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidade.getSit_aluno());
			stmt.setString(16, entidade.getCred_educativo());
			stmt.setString(17, entidade.getTurma_pref());
			stmt.setString(18, entidade.getGrupo());
			stmt.setString(19, entidade.getAreacnpq());
			stmt.setString(20, entidade.getDiscipoutraserie());
			stmt.setString(21, entidade.getRef_aluno_ant());
			stmt.setString(22, entidade.getSit_aprov());
			stmt.setString(23, entidade.getCod_cartao());
			stmt.setTimestamp(
					24,
					entidade.getDt_ingresso() != null ? new java.sql.Timestamp(entidade.getDt_ingresso()
							.getTime()) : null);
			stmt.setString(25, entidade.getE_mail_interno());
			stmt.setBigDecimal(26, entidade.getNum_chamada() != null ? new BigDecimal(entidade
					.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidade.getCurso_ant());
			stmt.setString(28, entidade.getUnidade_fisica());
			stmt.setBigDecimal(29, entidade.getPessoa() != null ? new BigDecimal(entidade
					.getPessoa().longValue()) : null);
			stmt.setString(30, entidade.getOutra_faculdade());
			stmt.setString(31, entidade.getCidade_2g());
			stmt.setString(32, entidade.getPais_2g());
			stmt.setBigDecimal(33, entidade.getCreditos() != null ? new BigDecimal(entidade
					.getCreditos().shortValue()) : null);
			stmt.setString(34, entidade.getObs_aluno_finan());
			stmt.setString(35, entidade.getRepresentante_turma());
			stmt.setString(36, entidade.getTipo_aluno());
			stmt.setString(37, entidade.getFaculdade_conveniada());
			stmt.setTimestamp(
					38,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidade.getUnidade_ensino());
			stmt.setString(40, entidade.getInstituicao());
			stmt.setString(41, entidade.getClassif_aluno());
			stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null ? new BigDecimal(
					entidade.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidade.getNome_social());
			// Positions 2 to 43 are not registered, so the procedure cannot return new values for
			// them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// The error text is read after execute and returned directly, and it may be null.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in the other hooks, both outcomes of the error-code test throw
			// TechneApplicationException with the driver's message.
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
