package techne.lyceum.nucleo.rn.dao;
import techne.data.ServicoDAO;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Abstract, so it is only ever used through a subclass. The one member declared here is
 * getErrorMessage, which maps message keys to display text. Every key it recognises starts with
 * "lyceum.ly_aluno.cadastro.", so a key with any other prefix always comes back unchanged.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

    /**
     * Returns the text configured in MensagemLyceum for the key, or a default text
     * when none is configured. Unknown keys are returned unchanged.
     */
    public String getErrorMessage(String chave) {
        {
            // chave must not be null. Its equals is the first call made, so a null key throws
            // NullPointerException before any lookup. Matching compares the whole string exactly
            // and is case-sensitive, with no trimming, so a key differing only in case or a
            // trailing space skips every branch. All 259 keys tested below are distinct, so at
            // most one branch can match. Their order only changes how many comparisons a hit
            // needs, and a key added a second time further down could never be reached.
            if (chave.equals("lyceum.ly_aluno.cadastro.campo.aluno.nao.informado")) {
                // A text counts as configured only if the lookup result differs from the key. A
                // result equal to the key is treated as "nothing configured", and the built-in
                // text on the next line is returned. Example: for
                // "lyceum.ly_aluno.cadastro.campo.aluno.nao.informado", a result equal to that key
                // gives "Campo aluno não informado.", while a result of "Informe o aluno." is
                // returned as it is. Every branch below uses this same test.
                if (chave.equals(MensagemLyceum.get(chave))) {
                    // The built-in texts contain non-ASCII letters (ã, ç, é). This file must be
                    // compiled with the same encoding it is saved in, or these defaults come out
                    // with the wrong characters.
                    return "Campo aluno não informado.";
                } else {
                    // This is a second call to MensagemLyceum.get. The string returned comes from
                    // this call, not from the value compared just above, so a hit with configured
                    // text costs two lookups and one extra equals. If get yields null,
                    // chave.equals(null) is false, so null reaches this line and goes back to the
                    // caller instead of the built-in text.
                    return MensagemLyceum.get(chave);
                }
            }
            // Keys of the form "tamanho.campo.<field>.nao.permitido" ("field size not allowed")
            // are the length messages. The field part keeps its underscores and lower case and is
            // repeated as it stands in the default, e.g. field aluno gives "Tamanho do campo aluno
            // não permitido.". The field block runs to line 373: 51 branches, 11
            // "campo.<field>.nao.informado" (field not provided) keys and 40 size keys.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo aluno não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // concurso has only a size key.
            // "lyceum.ly_aluno.cadastro.campo.concurso.nao.informado" matches no branch and is
            // returned unchanged, without a lookup.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.concurso.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo concurso não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // candidato also has only a size key here. The keys at lines 409, 416, 1111 and 1118
            // are a different kind of message that also names Candidato.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.candidato.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo candidato não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Here the field name is lower-case "curso". The keys at lines 451 and 458 use "curso"
            // in a different position with the text "Curso", so field keys and related-row keys
            // never collide.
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
            // turno has both a not-provided key and a size key. The related-row keys at lines 479
            // and 486 use the same word in the "nao.existe.turno" position.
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
            // "curriculo" is written without an accent in both the key and the default text. A key
            // built with an accented letter would not match and would come back unchanged.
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

            // From here each pair after a blank line is one field with a not-provided key and then
            // its size key: serie, nome_compl, anoconcl_2g, tipo_ingresso, ano_ingresso,
            // sem_ingresso, sit_aluno. Grouping has no effect on matching, since every branch
            // returns or falls through on its own.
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

            // nome_compl gets both kinds of key. The nome_abrev entry two branches down, in the
            // same group, has only a size key.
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
            // nome_abrev has only a size key. A not-provided key for nome_abrev falls through to
            // the fallback, and MensagemLyceum is never asked for it.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.nome_abrev.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo nome_abrev não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // Field names with digits and underscores, like anoconcl_2g, must be matched character
            // for character. This is branch 16 of 259.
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

            // tipo_ingresso keeps its underscore here. The related-row keys at lines 535 and 542
            // write the same word without one ("tipoingresso"), and the two spellings are not
            // interchangeable.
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

            // sit_aluno is the last field with a not-provided key. From the next group on, every
            // field key is a size key only.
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

            // The 26 keys from here to line 373 are size messages only. None of these fields
            // (cred_educativo through nome_social) has a not-provided text, so such a key returns
            // unchanged and is never looked up.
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
            // The field is written e_mail_interno, with an underscore between every part.
            // "email_interno" would match nothing.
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
            // unidade_ensino with an underscore is a field key. "unidadeensino" at lines 563 and
            // 570, and "alunounidadeensino" at lines 634 and 641, are separate keys of other
            // kinds.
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
            // nome_social is the last field key. A hit here takes 51 key comparisons before the
            // lookup.
            if (chave.equals("lyceum.ly_aluno.cadastro.tamanho.campo.nome_social.nao.permitido")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Tamanho do campo nome_social não permitido.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // Two existence messages follow: "aluno.nao.cadastrado" (student not registered) and
            // "aluno.ja.cadastrado" (student already registered). The former differs from
            // "campo.aluno.nao.informado" at line 15, which is about a value not provided rather
            // than a row that is absent. A hit here is comparison 52.
            if (chave.equals("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Aluno não cadastrado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The key writes "ja" without an accent while the default text has "já". Only the
            // unaccented key matches.
            if (chave.equals("lyceum.ly_aluno.cadastro.aluno.ja.cadastrado")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Aluno já cadastrado.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // From here to line 570 there are 26 branches: 13 names, each with an insert key
            // ("insercao", insert not allowed) followed by a change key ("alteracao", change not
            // allowed). Both say the named related row does not exist. In the key the name is
            // lower-case and run together (areacnpq, grupoaluno, tipoingresso). The text writes it
            // CamelCase (AreaCnpq, GrupoAluno, TipoIngresso), and only the key form matches. The
            // first hit here is comparison 54.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.areacnpq.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe AreaCnpq associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The change key repeats the insert key above with "alteracao" in place of "insercao".
            // The text swaps "Inserção" for "Alteração" and keeps the rest word for word. A new
            // name needs both branches, or one of the two keys falls through unchanged.
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.areacnpq.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe AreaCnpq associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Here Candidato is the referenced row that must exist. The keys at lines 1111 and
            // 1118 instead name Candidato as a row still pointing at the student
            // ("existe.aluno.associado.a.candidato"). The two forms differ by "nao." and by the
            // order of the names, so neither matches the other.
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
            // Curso as a related row uses the key segment "nao.existe.curso". The field keys for
            // curso are at lines 43 and 50.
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
            // Turno as a related row. The field keys for turno are at lines 57 and 64 and never
            // match these.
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
            // The referenced row here is Aluno itself. This insert key is branch 70 and its change
            // partner on line 514 is branch 71.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // This key differs from the one at line 879 only by the "nao." before "existe". Line
            // 879 is for an existing row that points at Aluno, this one for a referenced Aluno
            // that does not exist. One letter group decides which text the caller gets, so keys
            // must be copied, not retyped.
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Serie as a related row. The field keys for serie are at lines 86 and 93.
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
            // The key ends in "nao.existe.unidadeensino.associado.a.aluno". The
            // "alunounidadeensino" keys at lines 634 and 641 contain the same letters inside a
            // longer name, but whole-string equality keeps them apart.
            if (chave.equals("lyceum.ly_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Inserção não permitida: não existe UnidadeEnsino associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Last of the related-row group: branch 79. Everything after this concerns rows that
            // still point at the student.
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: não existe UnidadeEnsino associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }

            // From here to line 1833 the remaining 180 branches are 90 pairs for rows that still
            // point at the student. Each pair is
            // "remocao.nao.permitida.existe.aluno.associado.a.<name>" (removal not allowed)
            // followed by the same tail after "alteracao.nao.permitida." (change not allowed). As
            // above, the name is lower-case in the key and CamelCase in the text. A hit on this
            // first pair takes 80 or 81 key comparisons.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.ajustecobaluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a AjusteCobAluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // The change key shares everything after "nao.permitida." with the removal key above
            // it. If a name is spelled differently in one of the two, only that one falls through
            // to the fallback and comes back as the raw key.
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
            // alunounidadeensino is its own name and is not matched by the unidadeensino keys at
            // lines 563 and 570, nor the reverse.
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
            // Here the row still pointing at the student is an Aluno. This removal key is branch
            // 122, and its change partner on line 879 is branch 123.
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.aluno")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a Aluno.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // This key differs from the one at line 514 only by the missing "nao." before
            // "existe". Both begin with "alteracao.nao.permitida" and both end with
            // "associado.a.aluno". This is branch 123, while line 514 is branch 71.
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
            // avaliador and avaliado, at line 1026, differ only in the last letter. Each needs its
            // own exact key.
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
            // avisoservico and aviso, at line 1054, share a prefix. Since matching is by equals,
            // the shorter key never hits this branch, and the order of the two branches does not
            // matter.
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
            // bolsa and bolsapesquisa, at line 1096, share a prefix and are matched separately. A
            // hit on "bolsa" is branch 146.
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

            // Candidato here is a row still pointing at the student, the reverse of the keys at
            // lines 409 and 416. This is branch 156.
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

            // After this blank line the removal and change pairs continue in the same shape until
            // line 1833. This first one is branch 158.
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
            // contratoaluno, contratoremovido (line 1238), contraluimgremov (line 1252) and
            // contratoempresaaluno (line 676) are four unrelated keys. Only an exact name picks
            // one of them.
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
            // hcursosconclext and hcursosconcl, at line 1490, differ only by the trailing "ext".
            // Each key reaches only its own branch.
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
            // matgrade and prematgrade, at line 1700, are separate keys. The shorter one is not a
            // suffix match for the longer.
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
            // matricula is also the start of matriculaprovao (line 1588) and matriculadocalu (line
            // 1602), and the end of prematricula (line 1714). Each is matched only by its full
            // key, so this branch is hit only by the exact "…associado.a.matricula". It is branch
            // 222.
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
            // trancintervdata and trancamento, at line 1798, begin with the same letters but are
            // independent keys.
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
            if (chave.equals("lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.provainstitucional")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Remoção não permitida: existe Aluno associado a ProvaInstitucional.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
            // Last branch, number 259. A hit here costs 259 key comparisons plus one or two
            // lookups, and an unlisted key costs the same 259 comparisons before falling through.
            if (chave.equals("lyceum.ly_aluno.cadastro.alteracao.nao.permitida.existe.aluno.associado.a.provainstitucional")) {
                if (chave.equals(MensagemLyceum.get(chave))) {
                    return "Alteração não permitida: existe Aluno associado a ProvaInstitucional.";
                } else {
                    return MensagemLyceum.get(chave);
                }
            }
        }
        // Reached only after all 259 comparisons have failed. MensagemLyceum is never consulted
        // for these keys, so text configured for a key not listed above is not picked up here. The
        // caller gets the key string itself, so this path never yields null.
        return chave;
    }
}
